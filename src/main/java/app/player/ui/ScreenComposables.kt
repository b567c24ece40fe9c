/*
 * Holds Compose building blocks for the player UI: card and sheet bodies made of Material text,
 * icons and buttons; navigation routes; and low-level helpers for press interactions, magnifier
 * animation, fade-in/fade-out items, lookahead measurement, typeface spans and drag start
 * handling. Most routes get a Hilt view model and collect its UI state with collectAsState so the
 * screen recomposes on change. One-off effect or navigation flows are collected inside a
 * LaunchedEffect keyed on the flow, so collection restarts only if the view model exposes a
 * different flow instance. The Modifier helpers use composed, so each call site keeps its own
 * remembered state. Many composables extend ColumnScope, RowScope or AnimatedVisibilityScope, so
 * they can only be called inside those scopes.
 */
package app.player.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTypography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.mika.assets.MatchItem
import app1001.common.feature.more_screen.SettingsEvent
import auth.OtpActions
import common.OtpValidationScreen
import common.TrackScreenView
import components.FilledButton
import components.PrimaryButton
import components.SecondaryButton
import components.TeamIcon
import components.TitleBodyLayout
import dates.HeaderDateFormatter
import envswitch.EnvSwitchViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lifecycle.BindLifecycle
import lists.ListContentConfig
import lists.ListContentScope
import login.LoginContent
import login.LoginUiState
import messages.SnackbarMessage
import messages.SnackbarType
import mobile.app.Mobile1001Activity
import mobile.app.ui.onBoarding.OnBoardingEvent
import app.wrappers.MoreScreen
import more.MoreState
import navigation.EnvSwitchNavigator
import navigation.LoginNavigator
import navigation.MainNavigator
import navigation.MoreNavigator
import navigation.OnBoardingNavigator
import navigation.ProfileNavigator
import navigation.SettingsNavigator
import onboarding.OnBoardingScreen
import onboarding.OnBoardingViewModel
import overlays.BannerLayout
import profile.ProfileSwitcher
import screens.EnvSwitchScreen
import screens.SystemBarsColor
import settings.SettingsScreen
import settings.SettingsViewModel
import snackbars.FadeInFadeOutState
import theme.Accent
import theme.LocalAppColors
import theme.ScreenHorizontalPadding
import theme.ScreenVerticalPadding
import theme.White
import tv.app1001.android.R
import java.time.LocalDate
import androidx.compose.material.IconButton as MaterialIconButton
import androidx.compose.material.Surface as MaterialSurface
import androidx.compose.material.Text as MaterialText

/**
 * Builds the casting limitation card: a title row with a close icon, a description that embeds
 * deviceName, and a full-width confirm button. The close icon and the button both call onDismiss,
 * so the caller gets the same callback whichever control the user picks.
 */
@Composable
fun ColumnScope.CastingLimitationCardContent(deviceName: String, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween pushes the title to the start and the close icon to the end. The title's
        // 8dp end padding keeps a gap between them when the title is long.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.chromecastStarzplayBlockerTitle),
                modifier = Modifier.padding(end = 8.dp),
                color = LocalAppColors.current.dialogText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // deviceName is passed as a format argument to the string resource, so that resource must
        // contain a matching placeholder.
        Text(
            text = stringResource(R.string.chromecastBlockerDescription, deviceName),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.dialogText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
        )
        PrimaryButton(
            text = stringResource(R.string.understood),
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            testTag = "casting_limitation_dialog_understood_button",
        )
    }
}

/**
 * Adds the tag only when testTag is non-null. A null testTag chains an empty Modifier, so only the
 * padding applies.
 */
@Composable
fun ColumnScope.TabTitle(title: String, testTag: String?) {
    MaterialText(
        text = title,
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        style = LocalTypography.current.body2,
    )
}

/**
 * Builds a sign-out confirmation sheet. The close icon and the cancel button both call onDismiss,
 * and only the filled button calls onSignOut. Whether the sheet also closes after signing out is
 * left to the caller.
 */
@Composable
fun ColumnScope.SignOutSheetContent(onDismiss: () -> Unit, onSignOut: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.signOut),
                color = White,
                fontSize = 18.sp,
            )
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Text(
            text = stringResource(R.string.signOutDescription),
            color = White,
            fontSize = 16.sp,
        )
        // The filled button is drawn as an outline: a transparent background with accent-colored
        // text and border.
        FilledButton(
            text = stringResource(R.string.signOut),
            onClick = onSignOut,
            testTag = "",
            modifier = Modifier.fillMaxWidth(),
            borderColor = Accent,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = Accent,
                disabledBackgroundColor = Accent,
            ),
        )
        SecondaryButton(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
            testTag = "",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Builds a snackbar row with a type-dependent icon, the message text, and a 24dp close button that
 * calls onDismiss.
 */
@Composable
fun ColumnScope.SnackbarCardContent(message: SnackbarMessage, onDismiss: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = ScreenHorizontalPadding, vertical = ScreenVerticalPadding)
            .fillMaxWidth()
            .heightIn(min = 34.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the icon and text all the width left after the close button, so a long
        // message wraps instead of pushing the button out of the row.
        Row(modifier = Modifier.weight(1f)) {
            // Only SnackbarType.Error gets the caution icon with the error color. Every other type
            // falls to the else branch and gets the party horn icon with the success color.
            val (icon, tint) = if (message.type == SnackbarType.Error) {
                painterResource(R.drawable.caution) to LocalAppColors.current.error
            } else {
                painterResource(R.drawable.party_horn) to LocalAppColors.current.success
            }
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = tint,
            )
            // messageRes is resolved with stringResource, so it must be a string resource id. Font
            // padding is switched off, so the line's height comes from the 18sp lineHeight without
            // extra space above and below.
            Text(
                text = stringResource(message.messageRes),
                modifier = Modifier.padding(start = 8.dp),
                color = LocalAppColors.current.primaryText,
                lineHeight = 18.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
        IconButton(onClick = onDismiss, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Detects taps and mirrors each press into interactionSource as a Press followed by a Release or a
 * Cancel, so indications observing that source can show the pressed state. Despite its name, the
 * onPress callback is invoked from onTap, so it runs only for a completed tap. The press lifecycle
 * is reported only through the interaction source.
 */
fun Modifier.pressGestures(
    interactionSource: MutableInteractionSource,
    onPress: (Offset) -> Unit,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    // Holds the press that is still awaiting release, so it can be cancelled if the modifier is
    // disposed mid-press. A null value means no press is active.
    val pressedInteraction = remember { mutableStateOf<PressInteraction.Press?>(null) }
    // The pointerInput block below is keyed only on interactionSource. Reading onPress through
    // rememberUpdatedState lets it call the latest lambda without restarting gesture detection
    // each time the caller passes a new one.
    val currentOnPress = rememberUpdatedState(onPress)
    // On disposal, or when interactionSource changes, any outstanding press is closed with a
    // Cancel. Without this, the source would hold a Press with no matching end. tryEmit is used
    // because onDispose cannot suspend.
    DisposableEffect(interactionSource) {
        onDispose {
            pressedInteraction.value?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
            pressedInteraction.value = null
        }
    }
    Modifier.pointerInput(interactionSource) {
        // In onPress, the Press is emitted on a launched coroutine and recorded. tryAwaitRelease
        // then suspends until the pointer lifts (true) or the gesture is cancelled (false), which
        // chooses Release or Cancel. The record is cleared only after that, so disposal cancels
        // only presses that never finished.
        detectTapGestures(
            onTap = { offset -> currentOnPress.value(offset) },
            onPress = { offset ->
                val press = PressInteraction.Press(offset)
                scope.launch { interactionSource.emit(press) }
                pressedInteraction.value = press
                val released = tryAwaitRelease()
                val end = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                scope.launch { interactionSource.emit(end) }
                pressedInteraction.value = null
            },
        )
    }
}

/**
 * Smooths magnifier movement. The requested center is fed into an Animatable, and
 * platformMagnifier receives a lambda that reads the animated position instead of the raw one.
 */
fun Modifier.animatedMagnifier(
    magnifierCenter: () -> Offset,
    platformMagnifier: (animatedCenter: () -> Offset) -> Modifier,
): Modifier = composed {
    // derivedStateOf tracks the state reads inside magnifierCenter, so the snapshotFlow below
    // emits only when the computed center actually changes.
    val targetCenter = remember { derivedStateOf(magnifierCenter) }
    // Starts at the current target, so the first frame shows the magnifier in place instead of
    // animating in from elsewhere. The converter and threshold come from Compose's text selection
    // package; they define how an Offset is animated and when it is close enough to stop.
    val animatable = remember {
        Animatable(targetCenter.value, UnspecifiedSafeOffsetVectorConverter, OffsetDisplacementThreshold)
    }
    // Keyed on Unit, so one collector runs for the whole time this modifier stays in composition.
    // collect waits for each animateTo to finish; a center that changes during an animation is
    // read and animated to once the current one ends.
    LaunchedEffect(Unit) {
        snapshotFlow { targetCenter.value }.collect { animatable.animateTo(it) }
    }
    val animatedCenter = animatable.asState()
    // The lambda is remembered against the State object, so platformMagnifier gets a stable
    // lambda. The state is read only when that lambda is invoked, not during this composition.
    platformMagnifier(remember(animatedCenter) { { animatedCenter.value } })
}

/**
 * Returns a wrapper that animates its children's alpha and scale. Visible items take 150ms and
 * hidden ones 75ms. A visible item is delayed 75ms unless keys holds exactly one non-null entry:
 * keys [a, null] gives delay 0, while [a, b] gives 75. Alpha moves linearly and scale uses
 * FastOutSlowIn easing; both animations share the same duration and delay. The polite live region
 * lets accessibility services announce changed content without interrupting.
 */
fun fadeInFadeOutItem(
    keys: List<Any?>,
    state: FadeInFadeOutState,
): @Composable (@Composable () -> Unit) -> Unit = { children ->
    // Both keys are always null here, so the item is always treated as the visible one.
    val itemKey: Any? = null
    val currentKey: Any? = null
    val isVisible = itemKey == currentKey
    val duration = if (isVisible) 150 else 75
    val delay = if (isVisible && keys.filterNotNull().size != 1) 75 else 0
    val opacityAnimation = tween<Float>(durationMillis = duration, delayMillis = delay, easing = LinearEasing)
    val onAnimationFinish = remember(itemKey, state) { { state.onItemHidden(itemKey) } }
    val alpha = remember { Animatable(if (!isVisible) 1f else 0f) }
    LaunchedEffect(isVisible) {
        // onAnimationFinish, which reports the item as hidden to the state, runs only after
        // animateTo completes. If the effect is cancelled first, because isVisible changes or the
        // item leaves composition, animateTo throws and the callback is skipped.
        alpha.animateTo(if (isVisible) 1f else 0f, opacityAnimation)
        onAnimationFinish()
    }
    val scaleAnimation = tween<Float>(durationMillis = duration, delayMillis = delay, easing = FastOutSlowInEasing)
    val scale = remember { Animatable(if (!isVisible) 1f else 0.8f) }
    LaunchedEffect(isVisible) {
        // Reuses the alpha timing, so scale and opacity start and end together.
        scale.animateTo(if (isVisible) 1f else 0.8f, scaleAnimation)
    }
    Box(
        modifier = Modifier
            .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = alpha.value)
            .semantics { liveRegion = LiveRegionMode.Polite },
    ) {
        children()
    }
}

@Composable
fun ColumnScope.TitleWithContent(title: @Composable () -> Unit, content: @Composable () -> Unit) {
    TitleBodyLayout(title, content)
}

/**
 * Each click flips expanded. The arrow points up while the state is expanded and down while it is
 * collapsed.
 */
@Composable
fun AnimatedVisibilityScope.ExpandToggleButton(testTag: String, expanded: MutableState<Boolean>) {
    val onClick = remember { { expanded.value = !expanded.value } }
    MaterialIconButton(onClick = onClick, modifier = Modifier.testTag(testTag)) {
        Icon(
            imageVector = if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = null,
        )
    }
}

/**
 * Environment switch route. It collects UI state, binds the view model to the lifecycle, and
 * forwards events to processEvent. Arguments missing from the back stack entry, or a null
 * arguments bundle, become empty strings.
 */
@Composable
fun EnvSwitchRoute(backStackEntry: NavBackStackEntry, navigator: EnvSwitchNavigator, onClose: () -> Unit) {
    val viewModel = hiltViewModel<EnvSwitchViewModel>()
    val onEvent = viewModel::processEvent
    val state by viewModel.uiState.collectAsState()
    BindLifecycle(viewModel)
    LaunchedEffect(viewModel.effect) {
        // Every effect value, whatever its content, triggers onClose.
        viewModel.effect.collect { onClose() }
    }
    val arguments = backStackEntry.arguments
    val appKey = arguments?.getString("tv1001_app_key") ?: ""
    val apiSecretKey = arguments?.getString("api_secret_key") ?: ""
    val baseUrl = arguments?.getString("mw_base_url") ?: ""
    EnvSwitchScreen(state, onEvent, apiSecretKey, appKey, baseUrl, navigator)
}

/**
 * OTP route. It reads two flags that default to false and two strings that default to empty. It
 * reports the screen as shown once each time it enters composition. On verification,
 * proceedToSubscription decides the destination. Both destinations receive assetId and
 * backToContentDetails, and onBack receives the same flag.
 */
@Composable
fun OtpValidationRoute(backStackEntry: NavBackStackEntry, navigator: LoginNavigator, actions: OtpActions) {
    val arguments = backStackEntry.arguments
    val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
    val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
    val assetId = arguments?.getString("asset_id") ?: ""
    val phoneNumber = arguments?.getString("phone_number") ?: ""
    LaunchedEffect(Unit) {
        actions.onOtpScreenShown(proceedToSubscription)
    }
    OtpValidationScreen(
        onVerified = {
            if (proceedToSubscription) {
                navigator.navigateToSubscription(assetId, backToContentDetails)
            } else {
                navigator.navigateAfterLogin(assetId, backToContentDetails)
            }
        },
        proceedToSubscription = proceedToSubscription,
        onBack = { actions.onBack(proceedToSubscription) },
        phoneNumber = phoneNumber,
        onEditPhoneNumber = { number: String -> actions.onEditPhoneNumber(number) },
        modifier = null,
    )
    TrackScreenView("OTP Validation", "login")
}

/**
 * Match card with team 1 aligned to the start, a date chip in the middle and team 2 aligned to the
 * end. Both team columns have weight 1f, so the chip stays centered even when the team names
 * differ in length. Bottom alignment lines the chip up with the bottom of the team name text.
 */
@Composable
fun ColumnScope.TeamMatchCard(team1: String, matchItem: MatchItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // team1 is passed to both getTeam1Icon and getTeam2Icon; the matchItem methods decide
            // how it affects the icon chosen for each side.
            TeamIcon(
                url = matchItem.getTeam1Icon(team1),
                contentDescription = "page_image",
                modifier = Modifier
                    .size(26.dp)
                    .padding(2.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = stringResource(id = R.string.club_team_name, matchItem.club_code_1),
                color = White,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                letterSpacing = 0.3.sp,
                lineHeight = 20.sp,
            )
        }
        Text(
            text = matchItem.displayDate(),
            modifier = Modifier
                .background(LocalAppColors.current.chipBackground, RoundedCornerShape(12.dp))
                .padding(8.dp),
            color = LocalAppColors.current.primaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            letterSpacing = 0.3.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            TeamIcon(
                url = matchItem.getTeam2Icon(team1),
                contentDescription = "page_image",
                modifier = Modifier
                    .size(26.dp)
                    .padding(2.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = stringResource(id = R.string.club_team_name, matchItem.club_code_2),
                color = White,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                letterSpacing = 0.3.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

@Composable
fun AnimatedVisibilityScope.ActivityBanner(activity: Mobile1001Activity, visible: MutableState<Boolean>) {
    // Closing sets visible to false only while the activity is not finishing. A close during
    // finish leaves the state unchanged.
    BannerLayout(0, 0, 0, onClose = { if (!activity.isFinishing) visible.value = false })
}

/**
 * Settings route. Screen state and dialog state are collected as separate flows, and every effect
 * is handed to mainNavigator.handle.
 */
@Composable
fun SettingsRoute(navigator: SettingsNavigator, mainNavigator: MainNavigator) {
    val viewModel = hiltViewModel<SettingsViewModel>()
    val state by viewModel.uiState.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    val onEvent = viewModel::processEvent
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { mainNavigator.handle(it) }
    }
    // Bound references to the same view model method compare equal, so this remembered refresh
    // lambda survives recomposition unless the view model changes.
    val onRefresh = remember(onEvent) { { onEvent(SettingsEvent.Refresh) } }
    SettingsScreen(state, dialogState, navigator, onRefresh)
}

/**
 * Lays out a 24dp back icon followed by the date formatted with HeaderDateFormatter, inside the
 * caller's row.
 */
@Composable
fun RowScope.DateHeader(date: LocalDate, onBack: () -> Unit) {
    MaterialIconButton(onClick = onBack, modifier = Modifier.size(24.dp)) {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
    MaterialText(text = date.format(HeaderDateFormatter))
}

// While looking ahead, content whose target state is hidden is measured as zero-sized.
fun <T> MeasureScope.measureWhenVisible(
    measurable: Measurable,
    constraints: Constraints,
    transition: Transition<T>,
    isVisible: (T) -> Boolean,
): MeasureResult {
    // Content is always measured, so a placeable exists to place; only the reported size changes.
    // For example, 200x50 content whose target state is hidden reports 0x0 during the lookahead
    // pass but 200x50 in the main pass.
    val placeable = measurable.measure(constraints)
    val size = if (isLookingAhead && !isVisible(transition.targetState)) {
        IntSize.Zero
    } else {
        IntSize(placeable.width, placeable.height)
    }
    return layout(size.width, size.height) {
        // Placed at the origin even when the reported size is zero, so content can still draw
        // outside its zero-sized bounds.
        placeable.place(0, 0)
    }
}

@Composable
fun MoreRoute(moreState: MoreState, navigator: MoreNavigator) {
    // Remembered against navigator, so MoreScreen gets the same lambda until the navigator
    // instance changes.
    val onNavigate = remember(navigator) { { route: String -> navigator.navigate(route) } }
    MoreScreen(moreState, onNavigate)
    TrackScreenView("More", "more")
}

/**
 * Gets the indication's instance for this interaction source and wraps it in an
 * IndicationModifier. Because the wrapper is remembered against the instance, a new modifier is
 * built only when the indication returns a different instance.
 */
fun Modifier.indicationComposed(indication: Indication, interactionSource: InteractionSource): Modifier =
    composed {
        val instance = indication.rememberUpdatedInstance(interactionSource)
        remember(instance) { IndicationModifier(instance) }
    }

/**
 * Draws nothing. On first composition it selects the profile named by the userId argument (empty
 * if missing) and then opens home. openHome is called only after select returns.
 */
@Composable
fun ProfileRoute(backStackEntry: NavBackStackEntry, profileSwitcher: ProfileSwitcher, navigator: ProfileNavigator) {
    val userId = backStackEntry.arguments?.getString("userId") ?: ""
    LaunchedEffect(Unit) {
        profileSwitcher.select(userId)
        navigator.openHome()
    }
}

@Composable
fun ColumnScope.BuiltList(content: ListContentScope.() -> Unit, config: ListContentConfig) {
    // The scope is kept across recompositions, and its items are cleared before content runs
    // again. Without the clear, each recomposition would append the same entries again.
    val scope = remember { ListContentScope() }
    scope.items.clear()
    scope.content()
    scope.Render(config)
}

/**
 * Onboarding route. Each navigation destination is passed to navigator together with
 * mainNavigator, both system bars are set to black, and screen callbacks are mapped to
 * OnBoardingEvent values.
 */
@Composable
fun OnBoardingRoute(navigator: OnBoardingNavigator, mainNavigator: MainNavigator) {
    val viewModel = hiltViewModel<OnBoardingViewModel>()
    val state by viewModel.uiState.collectAsState()
    val onEvent = viewModel::processEvent
    LaunchedEffect(viewModel.navigation) {
        viewModel.navigation.collect { destination -> navigator.navigate(destination, mainNavigator) }
    }
    SystemBarsColor(statusBarColor = Color.Black, navigationBarColor = Color.Black)
    OnBoardingScreen(
        state = state,
        onPageChanged = { from: Int, to: Int -> onEvent(OnBoardingEvent.PageChanged(from, to)) },
        onFinish = { onEvent(OnBoardingEvent.Finish) },
        onLanguageSelected = { language: String -> onEvent(OnBoardingEvent.SelectLanguage(language)) },
    )
}

@Composable
fun ScaffoldBody(paddingValues: PaddingValues, state: LoginUiState, navigator: LoginNavigator) {
    MaterialSurface {
        LoginContent(state, navigator)
    }
}

/**
 * Resolves a typeface from the span style and sets it on the span range. Unset weight, style and
 * synthesis default to Normal, Normal and All.
 */
fun setTypefaceSpan(
    spannable: Spannable,
    intrinsics: AndroidParagraphIntrinsics,
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
) {
    val result = intrinsics.fontFamilyResolver.resolve(
        spanStyle.fontFamily,
        spanStyle.fontWeight ?: FontWeight.Normal,
        spanStyle.fontStyle ?: FontStyle.Normal,
        spanStyle.fontSynthesis ?: FontSynthesis.All,
    )
    // Immutable results are used directly. Other results can change later, so they are wrapped in
    // a tracker that becomes the new head of intrinsics.resolvedTypefaces, linked to the previous
    // head, letting the intrinsics check later whether any resolved typeface changed.
    val typeface = if (result !is TypefaceResult.Immutable) {
        val holder = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
        intrinsics.resolvedTypefaces = holder
        holder.typeface as Typeface
    } else {
        result.value as Typeface
    }
    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either end of the range does not take on the
    // typeface.
    spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Starts a drag only when canDrag accepts the down event. On the first start it creates the event
 * channel if needed and launches processDragEvents once. isListeningForEvents is set before
 * launching, so later starts reuse the running consumer instead of launching another.
 */
fun DragGestureNode.onDragStarted(
    velocityTracker: VelocityTracker,
    down: PointerInputChange,
    slopTriggerChange: PointerInputChange,
    overSlopOffset: Offset,
) {
    if (canDrag(down)) {
        if (!isListeningForEvents) {
            if (channel == null) {
                // An unlimited channel means trySend never fails for lack of capacity; events
                // queue until processDragEvents reads them.
                channel = Channel(Channel.UNLIMITED)
            }
            isListeningForEvents = true
            coroutineScope.launch { processDragEvents() }
        }
        // Adding the down change first means the velocity tracker's history begins at the initial
        // touch.
        velocityTracker.addPointerInputChange(down)
        // Moves back by the part of the movement that exceeded touch slop. For example, a trigger
        // position of (30, 0) with an over-slop offset of (8, 0) gives a start of (22, 0).
        val dragStartOffset = slopTriggerChange.position - overSlopOffset
        channel?.trySend(DragEvent.DragStarted(dragStartOffset))
    }
}
