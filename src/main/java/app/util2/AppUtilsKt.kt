@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.util2

import account.AccountDispatchContinuation
import android.graphics.PorterDuff
import blend.BlendModeKind
import channel.ByteReadChannel
import content.ContentLoadContinuation
import continuations.CreatableLambda
import continuations.InterceptableContinuation
import coroutine.Continuation2
import coroutine.EmptyContext
import app.dispatch3.DispatchLambda
import drm.DrmSessionUtils
import duration.DurationUnit
import duration.Durations
import app.player.PlayerEventHandler2
import functions.Action2
import intrinsics.ContextContinuation
import intrinsics.CoroutineSingletons
import intrinsics.CreateCoroutineImpl
import intrinsics.DispatchedCreateCoroutine
import intrinsics.RestrictedContinuation
import java.util.Timer
import player.PlaybackController
import rows.SwitchRow
import store.PlaybackStore
import switches.SwitchDefaults
import text.StringWrapper
import types.ClearCacheEvent
import types.NullableType
import types.UnionType

fun String.wrapString() = StringWrapper(this)

fun createUnionType(message: String, types: Collection<AccountDispatchContinuation>) =
    DrmSessionUtils.toElementList(types.map { it.contentLoadKey() }).let { elements ->
        val unionType = when (elements.count) {
            // With no types, the shared empty value is returned instead of an empty union.
            0 -> ClearCacheEvent.EMPTY
            1 -> elements[0]
            else -> UnionType(message, elements.toTypedArray())
        }

        // Only results built from two or more elements are wrapped in NullableType. The empty
        // marker and a single element are returned as they are.
        if (elements.count <= 1) unionType else NullableType(unionType)
    }

fun PlaybackController.handleReplaceContentDuration(
    store: PlaybackStore,
    playbackTimeProvider: ContentLoadContinuation,
    timeSeconds: Double,

    duration: Long,
    action: Action2
) {
    // A duration of zero or less (after conversion to seconds) returns without seeking and without
    // calling action.
    val inSeconds = (Durations.toDouble(duration, DurationUnit.SECONDS))
        .takeIf { it > 0 } ?: return
    // The target is the given time plus the duration. For example, 10.0 plus 30 s gives 40.0. If
    // the current position is already at 50.0, the target is behind it, so the function returns
    // without a backward seek and without calling action.
    val timeSeconds = timeSeconds
        .plus(inSeconds)
        .takeIf { !(it < (store.playbackState.position.state.value as Number).toDouble()) } ?: return


    // For live content the target is an offset added to the provider's current time. Otherwise it
    // is used as an absolute position.
    if (isLive()) {
        seekLive(playbackTimeProvider.currentTime() + timeSeconds, false)
    } else {
        seekTo(timeSeconds, false)
    }
    // Runs only after a seek has been issued. Both early returns skip it.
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
    // Coroutines without a context get a RestrictedContinuation. Any other context is carried by
    // ContextContinuation.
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
    // Lambdas that can build their own coroutine are asked to do so. Other functions are wrapped
    // according to the completion's context.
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
    // A continuation that cannot be intercepted is returned unchanged.
    return (this as? InterceptableContinuation<T>)?.intercepted() ?: this
}

fun ByteReadChannel.addLanguageSelector(openSubtitleSettingsDrawer: Action2, eventHandler: PlayerEventHandler2) {
    SwitchRow.addRoute(
        this,
        "language_selector", "language", null,
        SwitchDefaults.content,
        DispatchLambda(openSubtitleSettingsDrawer, eventHandler),
        4
    )
}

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
        // Plus has no PorterDuff mode of the same name, so it maps to ADD. Kinds not listed here
        // yield null.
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
    // The timer thread is a daemon, so it does not keep the process alive.
    return Timer("UpdateStatsTimer", true)
}
