/*
 * Drives the search screen from a single SearchScreenViewState held in a MutableStateFlow that
 * mutableState hands to BaseViewModel. init builds the starting state with empty result groups,
 * takes the DRM session holder's flow as configuration and starts a collector. That collector
 * waits for the query text to settle and calls loadPage(0) for valid queries. loadPage cancels any
 * earlier search and streams the repository's results into a SearchTimeoutHandler. A second
 * collector copies login changes into the state.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.config.PreferencesRepository
import app.content.loader.AccountHolder
import app.content.loader.ContentSource
import app.content.loader.MediaDetailRepository
import app.holder.MultiHolder
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.ui.screen.BaseViewModel
import configuration.DrmSessionHolder
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.app1001.android.R

class SearchViewModel(
    val repository: ContentSource,
    val showRepository: MultiHolder,
    val movieRepository: MediaDetailRepository,
    preferencesRepository: PreferencesRepository,
    accountHolder: AccountHolder,
    drmSessionHolder: DrmSessionHolder
) : BaseViewModel() {
    /**
     * Holds the running search so that loadPage can cancel it before starting a new one, which
     * keeps at most one search active.
     */
    private var searchJob: Job? = null
    private val viewState: MutableStateFlow<SearchScreenViewState>
    internal val configState: StateFlow<MikaConfigurationResponse>
    private val pageSizeState: StateFlow<Int?>

    init {
        // Login status is read once here for the initial state; later changes arrive through
        // observeLoginState below.
        val isLoggedIn = accountHolder.getDataSource.value.isLoggedIn
        viewState = MutableStateFlow(
            SearchScreenViewState(
                resultsViewState = ModuleViewState.fromResource(R.string.showAll),
                movieResultsViewState = ModuleViewState.fromResource(R.string.movies),
                showResultsViewState = ModuleViewState.fromResource(R.string.tvShows),
                seriesResultsViewState = ModuleViewState.fromResource(R.string.series),
                searchQuery = TextFieldValue(""),
                selectedTypes = emptySet(),
                hasFilters = false,
                isQueryBelowThreshold = true,
                page = Page.EMPTY,
                isError = false,
                fullAsset = null,
                isLoggedIn = isLoggedIn
            )
        )
        val drmConfig = drmSessionHolder.stateFlow
        configState = drmConfig
        val scope = viewModelScope
        val preferencesFlow = preferencesRepository.getSubscriptionTypeFlow
        val initialType = preferencesRepository.getSubscriptionTypeBlocking()
        // Eager sharing starts collecting at once, and initialType is the value until
        // preferencesFlow first emits.
        pageSizeState = preferencesFlow.stateIn(scope, SharingStarted.Eagerly, initialType)
        state.map { it.resultsViewState.items }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        // Mapping to text before distinctUntilChanged means cursor or selection moves do not
        // restart the wait. The debounce timeout is read from configState once, when this chain is
        // built, so later configuration changes do not alter it.
        viewModelScope.launch {
            // Waits until the typed query settles before searching
            state.mapLatest { it.searchQuery.text }
                .distinctUntilChanged()
                .debounce(configState.value.search.invokeTimeoutMillis)
                .collectLatest { query ->
                    if (isValidQuery(query)) {
                        // Each new query starts from the first result, offset 0.
                        loadPage(0)
                    }
                }
        }
        val accountFlow = accountHolder.observeLoginState()
        // Each login emission replaces only isLoggedIn and keeps the rest of the state.
        accountFlow.onEach { loggedIn ->
            viewState.update { it.copy(isLoggedIn = loggedIn) }
        }.launchIn(viewModelScope)
    }

    override fun mutableState(): MutableStateFlow<SearchScreenViewState> = viewState

    /**
     * The query and locale are read inside the coroutine, so they are taken when the job starts,
     * not when loadPage is called.
     */
    fun loadPage(offset: Int) {
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            val query = state.value.searchQuery.text
            val locale = configState.value.locale

            repository.search(query, offset, locale)
                .collect(SearchTimeoutHandler(this@SearchViewModel))
        }
    }

    fun isValidQuery(query: String): Boolean {
        // For example, with a threshold of 3, "ab" fails this check. "42" and "-1.5" still pass
        // the numeric pattern below, while "1." and "" do not.
        if (query.length >= configState.value.search.minimumLetterThreshold) {
            return true
        }

        // Short queries are still accepted when they are numbers
        return Pattern.compile("-?[0-9]+(\\.[0-9]+)?")
            .matcher(query)
            .matches()
    }
}
