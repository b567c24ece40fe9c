/*
 * Builds the program detail screen. ProgramDetailScreen collects the view model's UI, cast and
 * login state and wraps a throttled action handler. It hands these to ProgramDetailContent, which
 * derives display fields from the program and channel and passes everything to ModalSurface. A
 * change of tab index sends a StateUpdated event to the view model again.
 */
package app.programdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.programdetail.effects.ActionHandler
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import programdetail.ProgramDetailViewModel
import components.ModalSurface
import images.findByType
import labels.iconLabels
import labels.ratingLabels
import kotlinx.coroutines.flow.SharedFlow
import app.di.EventForwarder
import throttle.throttled
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
private fun ProgramDetailContent(
  colorsMap: Map<String, Int>,
  channel: Channel,
  item: Program,
  isLive: Boolean,
  isSubscribed: Boolean,
  isAvailable: Boolean,
  containers: List<Container>,
  relatedPrograms: List<Program>,
  actionHandler: ActionHandler,
  onAction: (Any?) -> Unit,
  onPlay: () -> Unit,
  onFavorite: () -> Unit,
  tabIndex: Int,
  logEvent: (Int, PremiumContentType, MediaAsset) -> Unit,
  castState: SharedFlow<*>,
  isRestricted: Boolean,
  loginItems: List<Any?>
) {
  val image = item.images.findByType(Image.Type.BackdropClean)
  val liveProgress = item.liveProgress
  val title = item.title
  // The date is a three-part list of start time, separator and end time, each formatted as hour
  // without a leading zero plus minutes, so a 9:05 start and a 10:30 end give 9:05, - and 10:30.
  val date = buildList {
    val formatter = SimpleDateFormat("H:mm", Locale.ROOT)
    add(formatter.format(item.startTime))
    add(" - ")
    add(formatter.format(item.endTime))
  }
  val rating = item.ratingLabels()
  // The description shown is the channel's, not the program's.
  val description = channel.description
  val genres = item.casts
  val hasIcon = item.iconLabels()
  val premiumContentType = item.premiumContentType
  // Channel content is wrapped in a lambda, so ModalSurface decides where to compose it.
  val channelContent: @Composable () -> Unit = { channel.ChannelContent() }
  val navigationActions =
    ProgramActionsLambda(
      isAvailable,
      containers,
      isLive,
      onAction,
      tabIndex
    )

  // actions receives the related programs, and assetPermalink receives the whole program item.
  ModalSurface(
    onPlay = onPlay,
    onFavorite = onFavorite,
    isSubscribed = isSubscribed,
    isLive = isLive,
    colorsMap = colorsMap,
    assetImage = image,
    liveProgress = liveProgress,
    channelContent = channelContent,
    title = title,
    date = date,
    rating = rating,
    actions = relatedPrograms,
    actionHandler = actionHandler,
    description = description,
    hasIcon = hasIcon,
    genres = genres,
    navigationActions = navigationActions,
    premiumContentType = premiumContentType,
    logEvent = logEvent,
    tabIndex = tabIndex,
    assetPermalink = item,
    castState = castState,
    isRestricted = isRestricted,
    loginItems = loginItems
  )
}

@Composable
fun ProgramDetailScreen(
  viewModel: ProgramDetailViewModel,
  onPlay: () -> Unit,
  onAction: (Any?) -> Unit,
  onPlayMedia: EventForwarder,
  onSubscribe: () -> Unit,
  onExternalPlay: (ContentProviderMetadata) -> Unit,
  isAvailable: Boolean,
  tabIndex: Int,
  onLoginRequired: (Boolean) -> Unit,
  onRestrictedPlay: (MediaAsset) -> Unit,
  castStateFlow: SharedFlow<*>
) {
  val scope = rememberCoroutineScope()
  // UI and cast state are collected with lifecycle awareness and pause while the lifecycle is
  // below started; login state below uses plain collectAsState.
  val uiState by viewModel.uiState().collectAsStateWithLifecycle()
  val onEvent = viewModel::processEvent
  val castState by viewModel.castState.collectAsStateWithLifecycle()
  // Kept as a State and not delegated, so the action handler reads the login state current at the
  // moment an action runs.
  val state = viewModel.loginState.collectAsState()
  val context = LocalContext.current
  // Keyed on tabIndex, so the effect runs on first composition and again whenever the tab changes.
  LaunchedEffect(tabIndex) {
    onEvent.invoke(ProgramDetailEvent.StateUpdated)
  }

  // isRestricted gets the logged-in flag and loginItems the login items. Both are read during
  // composition, so a login change recomposes the screen.
  ProgramDetailContent(
    colorsMap = uiState.page.colorsMap,
    channel = uiState.channel,
    item = uiState.program,
    isLive = uiState.isLive,
    isSubscribed = uiState.isSubscribed,
    isAvailable = isAvailable,
    containers = uiState.page.containerList,
    relatedPrograms = castState.data,
    actionHandler = scope.throttled(
      ProgramActionHandler(
        onLoginRequired,
        onPlayMedia,
        onSubscribe,
        context,
        onExternalPlay,
        onRestrictedPlay,
        state,
        viewModel
      )
    ),
    onAction = onAction,
    onPlay = onPlay,
    onFavorite = { onEvent.invoke(ProgramDetailEvent.FavoriteClicked) },
    tabIndex = tabIndex,
    logEvent = viewModel::logFirstStartWatchEvent,
    castState = castStateFlow,
    isRestricted = state.value.isLoggedIn,
    loginItems = state.value.items
  )
}
