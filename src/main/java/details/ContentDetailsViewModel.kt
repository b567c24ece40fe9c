package details

import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.MiddlewareApi
import app.config.PreferencesRepository
import app.content.loader.MediaDetailRepository
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Season
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.Show
import app1001.common.domain.model.subscription.canPlay
import network.ApiException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What a movie's or show's details screen shows: the asset, a show's seasons and the loaded pages
 * of the selected season's episodes, whether the asset is a favourite, and its action buttons.
 */
data class ContentDetailsState(
    val asset: Asset? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    // The catalogue knows no such asset.
    val isNotFound: Boolean = false,
    val seasons: List<Season> = emptyList(),
    val selectedSeason: Season? = null,
    val episodes: List<Episode> = emptyList(),
    val hasMoreEpisodes: Boolean = false,
    val isLoadingEpisodes: Boolean = false,
    val isFavorite: Boolean = false,
    val isLoggedIn: Boolean = false,
    val actions: List<Action> = emptyList(),
    val trailer: Trailer? = null,
    /** Items like this one (of its type), for the related content tab. */
    val related: List<Asset> = emptyList(),
    /** The tab whose page shows. */
    val selectedTab: Int = 0,
) {
    /** The pages under the actions, in the tab row's order: a show's episodes first, then the related content. */
    val tabs: List<ContentDetailsTabType>
        get() = if (asset is Show) listOf(ContentDetailsTabType.EPISODES_TYPE, ContentDetailsTabType.RELATED_CONTENT_TYPE)
        else listOf(ContentDetailsTabType.RELATED_CONTENT_TYPE)
}

/**
 * The details of the catalogue item [assetId]: loaded from the catalogue, with the signed-in
 * user's favourites from the middleware; a show opens on the season [initialSeasonId] (else its
 * first), whose episodes come a page of [EPISODES_PAGE_SIZE] at a time.
 */
class ContentDetailsViewModel(
    private val assetId: String,
    private val initialSeasonId: String,
    private val detailRepository: MediaDetailRepository,
    private val api: MiddlewareApi,
    private val preferences: PreferencesRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(ContentDetailsState())
    val state: StateFlow<ContentDetailsState> = mutableState.asStateFlow()

    /** The state as the trailer collector updates it. */
    val uiState: MutableStateFlow<ContentDetailsState> get() = mutableState

    private var episodesJob: Job? = null

    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        mutableState.value = ContentDetailsState()
        viewModelScope.launch {
            val asset = detailRepository.contentRepository.getAsset(assetId).getOrElse { error ->
                val notFound = (error as? ApiException)?.response?.status == HttpStatusCode.NotFound
                mutableState.value = ContentDetailsState(isLoading = false, isError = true, isNotFound = notFound)
                return@launch
            }
            val loggedIn = api.tokenManager.isLoggedIn()
            val favorite = loggedIn && isFavorite(asset.id)
            mutableState.update {
                it.copy(asset = asset, isLoading = false, isLoggedIn = loggedIn, isFavorite = favorite, actions = actionsFor(asset, favorite))
            }
            val related = runCatching { detailRepository.contentRepository.getContainerContent(relatedQuery(asset), 0, false).first().items }
                .getOrDefault(emptyList()).filter { it.id != asset.id }
            mutableState.update { it.copy(related = related) }
            if (asset is Show) {
                val seasons = detailRepository.contentRepository.getSeasons(asset.id).getOrElse { _ ->
                    mutableState.update { it.copy(isError = true) }
                    return@launch
                }
                mutableState.update { it.copy(seasons = seasons) }
                (seasons.firstOrNull { it.id == initialSeasonId } ?: seasons.firstOrNull())?.let(::selectSeason)
            }
        }
    }

    /** Shows the page of the tab at [index]. */
    fun selectTab(index: Int) = mutableState.update { it.copy(selectedTab = index) }

    /** The catalogue's items of [asset]'s type: shows are its containers, live items its live ones. */
    private fun relatedQuery(asset: Asset): String =
        "type=" + when {
            asset is Show -> "container"
            asset.liveStatus != LiveStatus.NONE -> "live"
            else -> "movie"
        }

    /** Shows [season]'s first page of episodes. */
    fun selectSeason(season: Season) {
        episodesJob?.cancel()
        mutableState.update { it.copy(selectedSeason = season, episodes = emptyList(), hasMoreEpisodes = false) }
        loadEpisodes(season, 0)
    }

    /** Loads the selected season's next page, unless one is loading or none is left. */
    fun loadMoreEpisodes() {
        val current = mutableState.value
        val season = current.selectedSeason ?: return
        if (current.isLoadingEpisodes || !current.hasMoreEpisodes) return
        loadEpisodes(season, current.episodes.size)
    }

    private fun loadEpisodes(season: Season, start: Int) {
        mutableState.update { it.copy(isLoadingEpisodes = true) }
        episodesJob = viewModelScope.launch {
            val page = runCatching {
                detailRepository.observeEpisodes(assetId, season.id, false, start, EPISODES_PAGE_SIZE).first()
            }.getOrNull()
            mutableState.update {
                if (page == null) {
                    it.copy(isLoadingEpisodes = false)
                } else {
                    it.copy(episodes = it.episodes + page.items, hasMoreEpisodes = page.hasMore, isLoadingEpisodes = false)
                }
            }
        }
    }

    /** Stores the asset as a favourite on the middleware, or removes it, then shows what is stored. */
    fun toggleFavorite() {
        val asset = mutableState.value.asset ?: return
        viewModelScope.launch {
            runCatching { api.sessionApi().setFavorite(asset.id, !mutableState.value.isFavorite) }
            val favorite = isFavorite(asset.id)
            mutableState.update { it.copy(isFavorite = favorite, actions = actionsFor(asset, favorite)) }
        }
    }

    private suspend fun isFavorite(id: String): Boolean =
        runCatching { api.sessionApi().getFavorites().any { it.id == id } }.getOrDefault(false)

    /**
     * Coming soon for a live event that has not started; a partner's content plays at the partner
     * (its content sheet first); play when the user's subscription covers the asset, subscribe otherwise; a film the user may play can be downloaded; then share
     * and the favourite.
     */
    private suspend fun actionsFor(asset: Asset, favorite: Boolean): List<Action> {
        val subscriptionType = preferences.subscriptionTypeFlow.first() as? Int ?: 0
        return buildList {
            when {
                asset.liveStatus == LiveStatus.LIVE_DISABLE -> add(Action.ComingSoon)
                asset.premiumContentType.isOsn() || asset.premiumContentType.isTod() -> add(
                    Action.ExternalContentPlay(ContentProviderMetadata(if (asset.premiumContentType.isOsn()) ContentProviderType.OSN else ContentProviderType.TOD, asset.externalUrl))
                )
                subscriptionType.canPlay(asset.premiumContentType) -> add(Action.Play(asset))
                else -> add(Action.Subscribe)
            }
            if (asset is app1001.common.domain.model.Movie && subscriptionType.canPlay(asset.premiumContentType)) {
                add(Action.Download(app1001.common.domain.model.download.DownloadItemMovie(asset.id, asset.downloadState)))
            }
            add(Action.Share(asset))
            add(Action.Favorite(asset, favorite))
        }
    }

    companion object {
        const val EPISODES_PAGE_SIZE = 25
    }
}
