package app.container

import Ve.h0_2
import Ve.u0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetsResult
import app.config.LoadFlow
import app.config.PreferencesRepository
import app.content.loader.ContainerContentLoader
import app.content.loader.ContentAccountSource
import app.drm.DrmSessionHolder
import app.main.actions.ContainersViewState
import app.middleware.repository.MikaRepository
import app.search.ModuleViewState
import app1001.common.domain.model.cms.Container
import app.dispatch.DispatchingFunction
import app.vouchers.VoucherEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A rail's request for the page of its container at an index (VoucherContainerList.processEvent's Add). */
typealias ContainerEvent = app.vouchers.Add

/**
 * The view model of a page's containers: one module state per container, each loaded through the
 * content loader, family-safe only while [enabled] (family mode) holds. A rail asks for its next page
 * with a [VoucherEvent]; the containers load again whenever the signed-in user or family mode
 * changes, so continue watching follows the user.
 */
class VoucherContainerList(
    @JvmField val containers: List<Container>,
    private val contentLoader: ContainerContentLoader,
    containerRepository: MikaRepository,
    preferencesRepository: PreferencesRepository,
    drmSessionHolder: DrmSessionHolder,
    private val accountSource: ContentAccountSource,
) : ViewModel() {
    /** Each container's state, in the containers' order; the flows compiled code casts to u0_2. */
    @JvmField
    val mutableModuleStates: Map<Container, u0_2<ModuleViewState>> = containers.associateWith { container ->
        h0_2.c(ModuleViewState(container = container, template = container.template, isLoading = true))
    }

    @JvmField
    val moduleStates: Map<Container, StateFlow<ModuleViewState>> = mutableModuleStates

    /** Family mode: while it is on, the rails hold family-safe items only (the page sets it from the main view model). */
    @JvmField
    val enabled = MutableStateFlow(false)

    /** The user's subscription type, which decides the cards' locks. */
    val subscriptionType: StateFlow<Int> = preferencesRepository.subscriptionTypeFlow
        .map { it as Int }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** The width of a rail's cards, in dp, once the layout has told it (0 until then). */
    @JvmField
    val itemWidth: StateFlow<Int> = MutableStateFlow(0)

    /** How many items a page of a container holds. */
    @JvmField
    val gridPageSize: StateFlow<Int> = MutableStateFlow(containerRepository.getCarouselDisplayLimit2())

    /**
     * The page is a backend error when every container failed, and empty when every container
     * loaded without items.
     */
    val uiState: StateFlow<ContainersViewState> =
        (if (containers.isEmpty()) flowOf(emptyList()) else combine(mutableModuleStates.values) { it.toList() }).map { modules ->
            val loaded = modules.none { it.isLoading }
            ContainersViewState(
                0,
                false,
                modules.isNotEmpty() && loaded && modules.all { it.isError },
                loaded && modules.all { !it.isError && it.items.isEmpty() },
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ContainersViewState.DEFAULT)

    private val pageJobs = mutableMapOf<Container, Job>()

    init {
        // The containers load again when another user signs in or out, or family mode changes.
        viewModelScope.launch { accountSource.combine(enabled) { user, familySafe -> user to familySafe }.collect(LoadFlow(this@VoucherContainerList)) }
    }

    /** Loads the first page of every container, in place of what they hold. */
    fun load() {
        containers.forEach { container ->
            pageJobs.remove(container)?.cancel()
            mutableModuleStates.getValue(container).value =
                ModuleViewState(container = container, template = container.template, isLoading = true)
            pageJobs[container] = viewModelScope.launch {
                contentLoader.loadContainerContent(container, emptyMap(), 0, enabled.value)
                    .catch { cause ->
                        // The compiled-form lambda takes its continuation as an md.e_2.
                        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                            ContainerStateReset(this@VoucherContainerList, container, null)
                                .invoke(this, cause, md.e_2.of(continuation))
                        }
                    }
                    .collect(ContainerStateCollector(this@VoucherContainerList, container))
            }
        }
    }

    /** The error screen's retry. */
    fun retry() = load()

    /**
     * A rail scrolled to its end asks for its next page ([Add]); the first-commit DispatchingFunction
     * (kind 17, this method's reference) loads it through OpenContainerTask.
     */
    fun processEvent(event: VoucherEvent) {
        DispatchingFunction(1, this, VoucherContainerList::class.java, "processEvent", "processEvent(Lmobile/ui/modular/module/ContainerEvent;)V", 0, 17)(event)
    }

    /** Loads the page of [container] at [index] after the items shown, once, while it has more; see OpenContainerTask. */
    internal suspend fun loadPage(container: Container, index: Int, familySafe: Boolean) {
        if (!container.isPaginationEnabled()) return
        val state = mutableModuleStates[container] ?: return
        val current = state.value
        if (!current.hasMorePage || current.isLoading || index != current.items.size) return
        state.value = current.copy(isLoading = true)
        contentLoader.loadContainerContent(container, emptyMap(), index, familySafe)
            .filterIsInstance<AssetsResult<*>>()
            .catch { state.value = state.value.copy(isLoading = false, hasMorePage = false) }
            .collect { page ->
                // A load of the containers meanwhile (another user, family mode) replaced the items: the page is dropped.
                if (state.value.items !== current.items) return@collect
                state.value = state.value.copy(
                    items = state.value.items + page.items.filterNotNull(),
                    isLoading = false,
                    offset = page.totalCount,
                    hasMorePage = page.hasMore,
                )
            }
    }
}
