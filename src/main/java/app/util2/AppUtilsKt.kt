/*
 * Gathers unrelated top-level helpers: mapping an application status to a Compose error dialog,
 * seeking playback forward by a duration, wrapping coroutine continuations, registering a language
 * selector route, converting blend modes to PorterDuff modes, and creating a stats timer. For a
 * status, showErrorForStatus picks an icon, title, description and button text, then passes them
 * to showErrorDialog, which renders the dialog and records a screen view. Both coroutine helpers
 * pick their wrapper by checking whether the context is EmptyContext. The helpers share no state.
 */
package app.util2

import account.AccountDispatchContinuation
import app.ui.settings.ViewModelActionLambda
import android.graphics.PorterDuff
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app1001.common.domain.model.cms.ApplicationStatus
import blend.BlendModeKind
import channel.ByteReadChannel
import content.ContentLoadContinuation
import continuations.CreatableLambda
import continuations.InterceptableContinuation
import coroutine.Continuation2
import coroutine.EmptyContext
import dialog.ErrorDialogContent
import app.dispatch3.DispatchLambda
import drm.DrmSessionUtils
import duration.DurationUnit
import duration.Durations
import app.player.PlayerEventHandler2
import functions.Action2
import functions.ActionListener
import intrinsics.ContextContinuation
import intrinsics.CoroutineSingletons
import intrinsics.CreateCoroutineImpl
import intrinsics.DispatchedCreateCoroutine
import intrinsics.RestrictedContinuation
import java.util.Timer
import player.PlaybackController
import query.QueryNormalizer
import resources.StringResources
import rows.SwitchRow
import store.PlaybackStore
import switches.SwitchDefaults
import text.StringWrapper
import tv.app1001.android.R
import types.ClearCacheEvent
import types.NullableType
import types.UnionType

fun String.wrapString() = StringWrapper(this)

/**
 * Each item's contentLoadKey becomes one element. No elements gives ClearCacheEvent.EMPTY, one
 * element is returned unchanged, and two or more are combined into a UnionType that carries the
 * message. For example, two items give NullableType(UnionType(message, [a, b])).
 */
fun createUnionType(message: String, types: Collection<AccountDispatchContinuation>) =
    DrmSessionUtils.toElementList(types.map { it.contentLoadKey() }).let { elements ->
        val unionType = when (elements.count) {
            0 -> ClearCacheEvent.EMPTY
            1 -> elements[0]
            else -> UnionType(message, elements.toTypedArray())
        }

        // Only the union case, with a count of two or more, is wrapped in NullableType.
        if (elements.count <= 1) unionType else NullableType(unionType)
    }

@Composable
fun showErrorDialog(
    @DrawableRes icon: Int,
    title: String?,
    description: String?,
    buttonText: String?,
    showContinue: Boolean,
    action: Action2
) {
    // The dialog content carries every argument this function receives. The leading null and the
    // two zero longs are fixed.
    QueryNormalizer.render(
        null,
        0L,
        0L,
        ErrorDialogContent(icon, title, description, buttonText, action, showContinue)
    )

    // The screen is tracked after rendering, each time this composable runs.
    SwitchRow.trackScreen("Error Dialog", "error")
}

@Composable
fun showErrorForStatus(
    status: ApplicationStatus,
    listener: ActionListener,
    allowContinue: Boolean,
    showContinue: Boolean
) {
    // All four whens are used as values and have no else branch, so each must cover every status.
    // Adding a status means adding a branch to every one of them.
    val icon = when (status) {
        ApplicationStatus.ACTIVE, ApplicationStatus.MAINTENANCE -> R.drawable.settings
        ApplicationStatus.ERROR, ApplicationStatus.NO_OP -> R.drawable.generic_error
        ApplicationStatus.SIDELOADED -> R.drawable.generic_error
        ApplicationStatus.OFFLINE -> R.drawable.wifi_off
        ApplicationStatus.GEOBLOCKED -> R.drawable.location_off
        ApplicationStatus.VPN_CONNECTED -> R.drawable.no_network
    }

    val title = when (status) {
        // GEOBLOCKED has no title but still gets a description.
        ApplicationStatus.ACTIVE, ApplicationStatus.GEOBLOCKED -> null
        ApplicationStatus.MAINTENANCE -> StringResources.load(R.string.maintenceErrorTitle)
        ApplicationStatus.ERROR, ApplicationStatus.NO_OP -> StringResources.load(R.string.genericErrorTitle)
        ApplicationStatus.SIDELOADED -> StringResources.load(R.string.appIsSideloadedTitle)
        ApplicationStatus.OFFLINE -> StringResources.load(R.string.noInternetErrorTitle)
        ApplicationStatus.VPN_CONNECTED -> StringResources.load(R.string.vpnErrorMessageTitle)
    }

    val description = when (status) {
        ApplicationStatus.ACTIVE -> null
        ApplicationStatus.MAINTENANCE,
        ApplicationStatus.ERROR -> StringResources.load(R.string.maintenceErrorDescription)

        ApplicationStatus.NO_OP -> StringResources.load(R.string.genericErrorDescription)
        ApplicationStatus.SIDELOADED -> StringResources.load(R.string.appIsSideloadedDescription)
        ApplicationStatus.OFFLINE -> StringResources.load(R.string.noInternetErrorDescription)
        ApplicationStatus.GEOBLOCKED -> StringResources.load(R.string.geoblockErrorDescription)
        ApplicationStatus.VPN_CONNECTED -> StringResources.load(R.string.vpnErrorMessage)
    }

    // ACTIVE and GEOBLOCKED show no button. SIDELOADED shows a continue button only when
    // allowContinue is true.
    val buttonText = when (status) {
        ApplicationStatus.ACTIVE ->
            null

        ApplicationStatus.OFFLINE,
        ApplicationStatus.MAINTENANCE,
        ApplicationStatus.ERROR,
        ApplicationStatus.NO_OP -> StringResources.load(R.string.tryAgain)

        ApplicationStatus.SIDELOADED ->
            if (allowContinue) StringResources.load(R.string.continueButton) else null

        ApplicationStatus.GEOBLOCKED ->
            null

        ApplicationStatus.VPN_CONNECTED ->
            StringResources.load(R.string.tryAgain)
    }

    showErrorDialog(
        icon = icon,
        title = title,
        description = description,
        buttonText = buttonText,
        showContinue = showContinue,
        action = remember(listener, status) { ViewModelActionLambda(4, listener, status) }
    )
}

fun PlaybackController.handleReplaceContentDuration(
    store: PlaybackStore,
    playbackTimeProvider: ContentLoadContinuation,
    timeSeconds: Double,

    duration: Long,
    action: Action2
) {
    // The duration is converted to seconds. A zero or negative result returns early, so nothing
    // seeks and action is not called.
    val inSeconds = (Durations.toDouble(duration, DurationUnit.SECONDS))
        .takeIf { it > 0 } ?: return
    // The target is the given time plus the duration, and it is dropped if it is below the current
    // position. For example, 30 s plus 10 s gives 40. At a position of 35 the player seeks to 40,
    // but at a position of 45 the function returns.
    val timeSeconds = timeSeconds
        .plus(inSeconds)
        .takeIf { !(it < (store.playbackState.position.state.value as Number).toDouble()) } ?: return


    // Live playback seeks to the provider's current time plus the target. Other playback seeks to
    // the target itself. Both calls pass false.
    if (isLive()) {
        seekLive(playbackTimeProvider.currentTime() + timeSeconds, false)
    } else {
        seekTo(timeSeconds, false)
    }
    // The action runs only after a seek has happened.
    action()
}

// Only reads the suspension marker; it has no further effect.
fun startCoroutine() {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
}

fun <T> Function2<Any?, Continuation2<T>, Any?>.invokeWithContinuation(
    value: Any?,
    continuation: Continuation2<T>
): Any? {
    val context = continuation.context
    // Identity comparison: EmptyContext gets a RestrictedContinuation, and any other context is
    // wrapped together with the continuation. The function's result is returned without change.
    val completion = if (context === EmptyContext)
        RestrictedContinuation(continuation)
    else
        ContextContinuation(continuation, context)
    return invoke(value, completion)
}

fun <T> Function2<Any?, Continuation2<T>, Any?>.createCoroutine(
    receiver: Continuation2<*>,
    completion: Continuation2<T>
): Continuation2<T> {
    // Lambdas that implement CreatableLambda build their own coroutine. Any other lambda gets a
    // wrapper chosen by the completion's context, using the same EmptyContext test as above.
    return if (this is CreatableLambda) {
        create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyContext)
            CreateCoroutineImpl(this, completion, receiver)
        else
            DispatchedCreateCoroutine(completion, context, this, receiver)
    }
}

inline fun <T> Continuation2<T>.intercepted(): Continuation2<T> {
    // Continuations that are not interceptable are returned as they are. So is the receiver when
    // intercepted() yields null.
    return (this as? InterceptableContinuation<T>)?.intercepted() ?: this
}

fun ByteReadChannel.addLanguageSelector(openSubtitleSettingsDrawer: Action2, eventHandler: PlayerEventHandler2) {
    // The route is registered under "language_selector" and "language". Its DispatchLambda holds
    // both callbacks, so selecting the route can reach the drawer opener and the event handler.
    SwitchRow.addRoute(
        this,
        "language_selector", "language", null,
        SwitchDefaults.content,
        DispatchLambda(openSubtitleSettingsDrawer, eventHandler),
        4
    )
}

/**
 * The 18 listed kinds map one to one, with Plus mapping to ADD. Any other kind returns null, so
 * callers must handle a mode that has no PorterDuff equivalent.
 */
fun BlendModeKind.toPorterDuffMode(): PorterDuff.Mode? {
    return when (this) {
        BlendModeKind.Clear -> PorterDuff.Mode.CLEAR
        BlendModeKind.Src -> PorterDuff.Mode.SRC
        BlendModeKind.Dst -> PorterDuff.Mode.DST
        BlendModeKind.SrcOver -> PorterDuff.Mode.SRC_OVER
        BlendModeKind.DstOver -> PorterDuff.Mode.DST_OVER
        BlendModeKind.SrcIn -> PorterDuff.Mode.SRC_IN
        BlendModeKind.DstIn -> PorterDuff.Mode.DST_IN
        BlendModeKind.SrcOut -> PorterDuff.Mode.SRC_OUT
        BlendModeKind.DstOut -> PorterDuff.Mode.DST_OUT
        BlendModeKind.SrcAtop -> PorterDuff.Mode.SRC_ATOP
        BlendModeKind.DstAtop -> PorterDuff.Mode.DST_ATOP
        BlendModeKind.Xor -> PorterDuff.Mode.XOR
        BlendModeKind.Plus -> PorterDuff.Mode.ADD
        BlendModeKind.Multiply -> PorterDuff.Mode.MULTIPLY
        BlendModeKind.Screen -> PorterDuff.Mode.SCREEN
        BlendModeKind.Overlay -> PorterDuff.Mode.OVERLAY
        BlendModeKind.Darken -> PorterDuff.Mode.DARKEN
        BlendModeKind.Lighten -> PorterDuff.Mode.LIGHTEN
        else -> null
    }
}

fun createStatsTimer(): Timer {
    // The second argument makes this a daemon timer, so its thread does not keep the JVM alive.
    // Each call creates a new Timer with its own thread.
    return Timer("UpdateStatsTimer", true)
}
