package details

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.screen.content.ContentScreenLambda
import app.screens.ScreenComposable
import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.MiddlewareApi
import app.auth.AuthComposable
import app.di.AppComponent
import app.programdetail.effects.ActionHandler
import app.settings.ui.ActionButtons
import app.settings.ui.DetailsDescriptionContent
import app.settings.ui.DetailsHorizontalPadding
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AssetMedia
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Media
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import content.ContentType
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import sharing.share
import strings.formatString
import theme.AppColorsLocal
import tv.app1001.android.R
import model.DescriptionConfig
import kotlin.reflect.KClass
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The details route of the movie or show [assetId]: its header, description and metadata, the
 * action row, then the first-commit tab row over the pages of its tabs: a show's seasons, with the selected
 * season's episodes paged as the list reaches its end, and the related items, which open through [onOpen].
 * Play hands the asset, or an episode as an episode, to [onPlay]; subscribe, and the favourite of a
 * user who is not signed in, go to [onSubscribe] with the asset id. No first-commit file holds the page
 * itself; it is built of the first-commit ActionButtons, ContentScreenLambda's tab row and ScreenComposable's seasons.
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
fun ContentDetailsScreen(
    assetId: String,
    seasonId: String,
    onPlay: (Media) -> Unit,
    onSubscribe: (String) -> Unit,
    onOpen: (Asset) -> Unit,
    onProvider: (Any?) -> Unit = {},
) {
    val activity = LocalContext.current as ComponentActivity
    val component = remember(activity) {
        EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    }
    val viewModel = viewModel<ContentDetailsViewModel>(key = "details/$assetId", factory = DetailsFactory(component, assetId, seasonId))
    val state by viewModel.state.collectAsState()
    val asset = state.asset
    when {
        state.isError -> AuthComposable.errorScreen(
            stringResource(if (state.isNotFound) R.string.videoPlayerContentUnavailable else R.string.error_no_backend),
            null,
            viewModel::retry,
        )
        asset == null -> Box(Modifier.fillMaxSize().testTag("details_loading"))
        else -> {
            val context = LocalContext.current
            val favoriteClicked = remember { mutableStateOf(false) }
            val subscribeClicked = remember { mutableStateOf(false) }
            // A favourite tap of a user who is not signed in goes where subscribe goes.
            LaunchedEffect(subscribeClicked.value) {
                if (subscribeClicked.value) {
                    subscribeClicked.value = false
                    onSubscribe(asset.id)
                }
            }
            val handler = remember(viewModel, asset) { DetailsActionHandler(viewModel, context, onPlay, onSubscribe, onProvider, asset) }
            val pagerState = rememberPagerState()
            val tabs = remember(state.tabs) { ArrayList(state.tabs) }
            val tabRow = remember(tabs, pagerState, viewModel) { ContentScreenLambda(tabs, 2, pagerState, viewModel) }
            // The pager follows the selected tab, and a swipe selects the tab of the page it settles on.
            LaunchedEffect(state.selectedTab) { if (state.selectedTab < tabs.size) pagerState.animateScrollToPage(state.selectedTab) }
            LaunchedEffect(pagerState) { snapshotFlow { pagerState.currentPage }.collect(viewModel::selectTab) }
            LazyColumn(Modifier.fillMaxSize().background(AppColorsLocal.current.background).testTag("details_list"), contentPadding = PaddingValues(bottom = 94.dp)) {
                item { DetailsHeader(asset) }
                item {
                    // A tap opens the whole description, another cuts it again.
                    val isExpanded = remember { mutableStateOf(false) }
                    DetailsDescriptionContent(false, asset.description, DescriptionConfig(if (isExpanded.value) Int.MAX_VALUE else 3), isExpanded)
                }
                item {
                    ActionButtons(
                        false, state.actions, asset.premiumContentType, handler, state.isLoggedIn, favoriteClicked, subscribeClicked,
                        { _, _, _ -> }, 0, asset,
                    )
                }
                // The tab row (ContentScreenLambda kind 2: a show's episodes are its first page, with no tab of its
                // own), and the pager of the tabs' pages: the seasons (ScreenComposable tag 2), the related items.
                item {
                    Row(Modifier.fillMaxWidth().testTag("details_tabs")) { tabRow(currentComposer, 0) }
                    HorizontalPager(tabs.size, Modifier.fillMaxWidth(), pagerState, Alignment.Top) { page ->
                        if (tabs[page] == ContentDetailsTabType.EPISODES_TYPE) {
                            val season = state.selectedSeason
                            if (season != null) {
                                val seasons = remember(asset, state.seasons, season) {
                                    ScreenComposable(season, 2, (asset as Show).copy(seasons = state.seasons), viewModel::selectSeason)
                                }
                                seasons(null, currentComposer, 0)
                            }
                        } else {
                            RelatedItems(state.related, onOpen)
                        }
                    }
                }
                if (asset is Show && tabs.getOrNull(pagerState.currentPage) == ContentDetailsTabType.EPISODES_TYPE) {
                    itemsIndexed(state.episodes, key = { _, episode -> episode.id }) { index, episode ->
                        EpisodeRow(episode, index) { onPlay(EpisodeMedia(episode)) }
                    }
                    if (state.hasMoreEpisodes) {
                        item {
                            // The list's end is in sight: the next page.
                            LaunchedEffect(state.episodes.size) { viewModel.loadMoreEpisodes() }
                            Box(Modifier.fillMaxWidth().padding(24.dp).testTag("episodes_loading"))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun RelatedItems(items: List<Asset>, onOpen: (Asset) -> Unit) {
    LazyRow(Modifier.padding(vertical = 16.dp).testTag("details_related"), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items) { _, item ->
            Text(
                item.title,
                Modifier
                    .padding(start = DetailsHorizontalPadding)
                    .background(AppColorsLocal.current.surfaceVariant, RoundedCornerShape(12.dp))
                    .clickable { onOpen(item) }
                    .testTag("related_${item.id}")
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.White,
            )
        }
    }
}

@Composable
private fun DetailsHeader(asset: Asset) {
    Column(Modifier.fillMaxWidth().padding(DetailsHorizontalPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(asset.title, fontSize = 24.sp, color = Color.White, modifier = Modifier.testTag("details_title"))
        val metadata = buildList {
            if (asset is Movie && asset.duration > 0) add(stringResource(R.string.durationMinutes, asset.duration / 60))
            if (asset.premiumContentType.isFree) add(stringResource(R.string.free))
        }
        if (metadata.isNotEmpty()) {
            Text(metadata.joinToString(" · "), color = Color.White.copy(alpha = 0.6f), modifier = Modifier.testTag("details_metadata"))
        }
    }
}

@Composable
private fun EpisodeRow(episode: Episode, index: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).testTag("episode_$index").padding(horizontal = DetailsHorizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(episode.episodeNumber.toString(), color = Color.White.copy(alpha = 0.6f))
        Column {
            Text(episode.title, color = Color.White)
            Text(formatString(episode.description), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
        }
    }
}

/**
 * The action row's handler, as the programme page's (ProgramActionHandler) dispatches: play and
 * subscribe hand on, the favourite is stored by the view model, share offers the asset's link to
 * the apps that can send it; share of a user who is not signed in, and register to watch, go to
 * sign-in ([onSubscribe]). Download is the downloads job's.
 */
private class DetailsActionHandler(
    private val viewModel: ContentDetailsViewModel,
    private val context: Context,
    private val onPlay: (Media) -> Unit,
    private val onSubscribe: (String) -> Unit,
    private val onProvider: (Any?) -> Unit,
    private val asset: Asset,
) : ActionHandler {
    override fun invoke(action: Action) {
        when (action) {
            is Action.Play -> onPlay(AssetMedia(action.asset as Asset))
            // A partner's content: its content sheet (the partner's click, SubscriptionEventMapper).
            is Action.ExternalContentPlay -> onProvider(action.type)
            Action.Subscribe, Action.WatchForFree -> onSubscribe(asset.id)
            is Action.Favorite -> viewModel.toggleFavorite()
            is Action.Download -> {
                val component = EntryPoints.get(context, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
                viewModel.viewModelScope.launch { component.downloader.start(asset) }
            }
            is Action.Share -> if (viewModel.state.value.isLoggedIn) {
                action.asset.share(context, if (asset is Show) ContentType.SERIES else ContentType.MOVIE)
            } else {
                onSubscribe(asset.id)
            }
            else -> Unit
        }
    }
}

private class DetailsFactory(
    private val component: AppComponent,
    private val assetId: String,
    private val seasonId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = ContentDetailsViewModel(
        assetId,
        seasonId,
        component.mediaDetailRepository(),
        component.remoteDataSourceProvider.get() as MiddlewareApi,
        component.preferencesRepository(),
    ) as T
}
