/*
 * Builds the splash screen and a video error dialog in Compose, alongside standalone helpers for
 * reflection, coroutine contexts, packed floats and server error handling. SplashScreen resolves a
 * GroupSpec view model and collects its UI state. Once that state is both loaded and ready, it
 * shows either SplashContent, which boxes the URL-driven SplashAnimation over the theme
 * background, or SplashWithBackground, which boxes ContentView on black. Each composable folds
 * caller and composer change checks into a dirty mask, skips when nothing changed, otherwise emits
 * children and remembered effects, then registers a restart block. On the server side, handleError
 * logs a failure, maps the cause to a status code and hands it to processResponse, which sends it
 * only if no status has been set.
 */
@file:JvmName("SplashScreen")

package app.cast

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.animation.AnimatableState
import app.animation.AnimateCompositionEffect
import app.animation.CancellationBehavior
import app.animation.CompositionResult
import app.animation.DefaultRetryCheck
import app.animation.LoadCompositionEffect
import app.animation.MultiActionLambda3
import app.animation.UrlAnimationSpec
import app.animation.core.AnimationComposition
import app.animation.core.CompositionTask
import app.animation.loader.CompositionLoader
import app.animation.utils.AnimationUtils
import app.animation.view.AnimationView
import app.cast.ui.AppViewState
import app.cast.ui.CompletionEffect
import app.cast.ui.EventLambda
import app.cast.ui.EventsEffect
import app.cast.ui.GroupSpec
import app.cast.ui.ReadyEffect
import app.cast.ui.SplashCallbacks
import app.cast.ui.SplashRestartLambda
import app.composable.ComposableLambdas
import app.compose.GroupHelpers
import app.coroutines.CoroutineTimeoutException
import app.dispatch2.ComposeEffects
import app.dispatch2.ComposerConstants
import app.dispatch2.ComposerImpl
import app.dispatch2.DispatchTask
import app.dispatch2.IntStateHolder
import app.dispatch2.MutableStateHolder
import app.dispatch2.StateValueHolder
import app.errors.ApiError
import app.errors.kinds.ErrorKind
import app.events.Event
import app.flow.FlowStates
import app.graphics.BasicColors
import app.graphics.Shapes
import app.http.HttpCall
import app.http.application.ApplicationChecks
import app.http.core.HttpMethod
import app.http.core.StatusCode
import app.http.paths.RequestPaths
import app.http.points.BadRequestError
import app.http.points.RequestPoints
import app.http.response.ResponseTypes
import app.interaction.ResetMarker
import app.interaction.StateRef
import app.io.ChannelIoError
import app.lambda.MultiActionLambda4
import app.lambdas.ActionListener2
import app.layout.BoxLayout
import app.math.Interpolation
import app.player.ContentState
import app.player.ContentUnavailable
import app.player.GeoBlocked
import app.player.LiveStreamError
import app.player.NoInternet
import app.restart.RestartLambda
import app.server.FailureLogging
import app.server.MultiActionLambda5
import app.server.ResponseAlreadySent
import app.server.ServerEnvironment
import app.types.TypeInfos
import app.ui.components.AppColorPalette2
import app.ui.components.AppColorsLocal
import app.ui.components.ComposeDialog5
import app.ui.core.Alignments
import app.ui.core.ModifierMaterializer
import app.ui.helpers.NodeHelpers
import app.ui.node.NodeUpdaters
import app.ui.system.SystemBars
import app.viewmodel.ViewModelExtras
import app.viewmodel.factory.ViewModelProviders
import app.viewmodel.owner.ViewModelOwners
import tv.app1001.android.R
import java.io.IOException
import java.io.PrintStream
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Loads the animation named by state.url, plays it at the system animator speed and drives
 * CompletionEffect from its progress. The dirty mask records per parameter whether it changed.
 * With neither state nor onComplete changed, dirty is 2 or 16 = 18, and 18 and 0x5b is 18, so the
 * body is skipped when the composer allows it.
 */
internal fun SplashAnimation(state: AppViewState, onComplete: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(254952454)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        // When the caller passed no bits for state, the composer is asked: 4 means changed, 2
        // means unchanged.
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Same check for onComplete, compared by instance, in the next slot: 32 for changed, 16 for
    // unchanged.
    val flags = if ((changed and 0x70) == 0) dirty or (if (composer.changedInstance(onComplete)) 32 else 16) else dirty
    if ((flags and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val url = state.url
        val lottieSpec = UrlAnimationSpec(url)
        composer.startReplaceableGroup(-1248473602)
        val lottieParams = DefaultRetryCheck(3, 0, null)
        val localContext = LocalContext
        val context = composer.consume(localContext)
        composer.startReplaceableGroup(1388713885)
        // A new CompositionResult holder is remembered whenever the spec changes, so a new URL
        // starts from a fresh result instead of showing the old animation.
        val changedSpec = composer.changed(lottieSpec)
        var cached = composer.rememberedValue()
        val emptyKey = ComposerConstants.EMPTY
        if (changedSpec || cached === emptyKey) {
            cached = androidx.compose.runtime.b_2.j(CompositionResult())
            composer.updateRememberedValue(cached)
        }
        val compositionState = cached as MutableStateHolder
        composer.end(false)
        composer.startReplaceableGroup(1388714176)
        // The loader task is reused only while both the spec and the fixed cache key are
        // unchanged.
        val changedKey = composer.changed(lottieSpec) or composer.changed("__LottieInternalDefaultCacheKey__")
        var cachedResult = composer.rememberedValue()
        if (changedKey || cachedResult === emptyKey) {
            cachedResult = CompositionLoader.load(context, lottieSpec, "__LottieInternalDefaultCacheKey__")
            composer.updateRememberedValue(cachedResult)
        }
        val resultHolder = cachedResult as CompositionTask
        composer.end(false)
        // Keyed on the same spec and cache key, so loading relaunches when the URL changes. The
        // effect gets compositionState to write the loaded result into, plus the font asset folder
        // and file extension.
        ComposeEffects.launchedEffect(lottieSpec, "__LottieInternalDefaultCacheKey__",
            LoadCompositionEffect(lottieParams, context, lottieSpec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", compositionState, null),
            composer)
        // Read after the load effect is launched; until that effect writes a result, this is the
        // holder's initial CompositionResult.
        val compositionValue = compositionState.value as CompositionResult
        composer.end(false)
        val composition = compositionValue.value
        composer.startReplaceableGroup(683659508)
        val iterateMode = CancellationBehavior.Immediately
        if (java.lang.Float.isInfinite(1.0f) || java.lang.Float.isNaN(1.0f)) {
            throw IllegalArgumentException("Speed must be a finite number. It is 1.0.")
        }
        composer.startReplaceableGroup(2024497114)
        composer.startReplaceableGroup(-610207850)
        // Remembered without keys, so the same progress holder survives URL changes for as long as
        // this call stays in composition.
        var animState = composer.rememberedValue()
        if (animState === emptyKey) {
            animState = AnimatableState()
            composer.updateRememberedValue(animState)
        }
        val animatable = animState as AnimatableState
        composer.end(false)
        composer.end(false)
        composer.startReplaceableGroup(-180606964)
        // The playing flag starts true and is handed to the animate effect below.
        var playingState = composer.rememberedValue()
        if (playingState === emptyKey) {
            playingState = androidx.compose.runtime.b_2.j(java.lang.Boolean.TRUE)
            composer.updateRememberedValue(playingState)
        }
        val isPlaying = playingState as MutableStateHolder
        composer.end(false)
        composer.startReplaceableGroup(-180606834)
        val speedKeys = arrayOfNulls<Any>(5)
        speedKeys[0] = composition
        val context1 = composer.consume(localContext)
        val animationUtils = AnimationUtils.shared
        // Playback speed is the inverse of the system animator duration scale. A setting of 0.5
        // gives speed 2.0, and the default 1.0 gives 1.0. A setting of 0 gives Infinity by float
        // division.
        val scale = 1.0f / Settings.Global.getFloat(context1.contentResolver, "animator_duration_scale", 1.0f)
        composer.end(false)
        speedKeys[1] = true
        speedKeys[2] = null
        speedKeys[3] = scale
        speedKeys[4] = 1
        // Keyed on the composition, the constant flags and scale, so animation restarts when the
        // composition finishes loading or the system scale changes.
        ComposeEffects.launchedEffectWithKeys(speedKeys, AnimateCompositionEffect(true, true, animatable, composition, 1, false, scale, iterateMode, false, isPlaying, null), composer)
        composer.end(false)
        composer.startReplaceGroup(-599035502)
        val tracked = state.isTracked
        // Tracking runs only when the state is tracked and its trackingId is non-empty.
        if (tracked && state.trackingId.length > 0) {
            composer.startReplaceGroup(-599032563)
            // True only when the state slot in flags reads 4, meaning state changed; that forces a
            // new listener.
            val changedState = (flags and 0xe) == 4
            var action = composer.rememberedValue()
            if (changedState || action === emptyKey) {
                action = ActionListener2(state, 28)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val listener = action as (Any?) -> Any?
            composer.end(false)
            // Keyed on Unit, so the effect is set up once while this branch stays in composition
            // and disposed when the branch leaves it.
            ComposeEffects.disposableEffect(Unit, listener, composer)
        }
        composer.end(false)
        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
        // Read again from the same result holder that supplied composition above.
        val progressComposition = compositionValue.value
        composer.startReplaceGroup(-599008617)
        val changedAnim = composer.changed(animatable)
        var onFinish = composer.rememberedValue()
        if (changedAnim || onFinish === emptyKey) {
            // The finish action is rebuilt only when the animatable instance changes.
            onFinish = MultiActionLambda3(animatable, 3)
            composer.updateRememberedValue(onFinish)
        }
        @Suppress("UNCHECKED_CAST")
        val finishAction = onFinish as () -> Any?
        composer.end(false)
        // Renders the loaded composition with the fill modifier and the finish action built from
        // animatable.
        AnimationView.render(progressComposition, finishAction, fill, false, false, false, 0, false, null, null, false, false, null, 0, false, composer, 392, 0)
        // The current progress, as a float, is the key of the completion effect below, so that
        // effect relaunches whenever a recomposition sees a new value.
        val progress = (animatable.value as Number).toFloat()
        composer.startReplaceGroup(-599006955)
        // (flags and 0x70) == 32 means onComplete changed. In that case, or when animatable
        // changes, a CompletionEffect holding the new callback is remembered.
        val changedEffect = composer.changed(animatable) or ((flags and 0x70) == 32)
        var effect = composer.rememberedValue()
        if (changedEffect || effect === emptyKey) {
            effect = CompletionEffect(onComplete, animatable, null)
            composer.updateRememberedValue(effect)
        }
        val function = effect as Function2<*, *, *>
        composer.end(false)
        ComposeEffects.launchedEffectWithKey(composer, progress, function)
    }
    // endRestartGroup returns null when nothing in this group can trigger recomposition. Otherwise
    // the block is set from the original arguments and changed flags.
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = SplashRestartLambda(state, onComplete, changed, 0)
    }
}

/**
 * Emits a full-size box with centered content in the theme background color and places
 * SplashAnimation inside it.
 */
fun SplashContent(state: AppViewState, onComplete: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(263002359)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onComplete)) 32 else 16)
    }
    // Same skip test as SplashAnimation: 18 means both parameters reported unchanged.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceGroup(-1647318738)
        val colors = composer.consume(AppColorsLocal.local)
        composer.end(false)
        // The background comes from the current AppColorsLocal palette, so a palette change
        // recomposes this box.
        val modifier = androidx.compose.foundation.a_2.b(fill, colors.background(), Shapes.rectangle)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = NodeUpdaters.constructor
        // Emits the layout node. A new node is created on first insertion, and the existing one is
        // reused on later passes.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffects.update(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
        ComposeEffects.update(composer, localScope, NodeUpdaters.setLocalMap)
        val setter = NodeUpdaters.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs.
        if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
            NodeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter)
        }
        ComposeEffects.update(composer, materialized, NodeUpdaters.setModifier)
        // dirty and 0x7e forwards the change bits of both parameters, so the child uses them
        // instead of asking the composer again.
        SplashAnimation(state, onComplete, composer, dirty and 0x7e)
        // end(true) closes the node opened by startReusableNode, and the two must stay paired.
        composer.end(true)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = SplashRestartLambda(state, onComplete, changed, 1)
    }
}

/**
 * Same box layout on a fixed black background, hosting ContentView. Only onComplete is tracked, so
 * the skip test compares against 2 within mask 0xb.
 */
fun SplashWithBackground(onComplete: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-607167455)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.changedInstance(onComplete)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, BasicColors.black, Shapes.rectangle)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localScope = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = NodeUpdaters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffects.update(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
        ComposeEffects.update(composer, localScope, NodeUpdaters.setLocalMap)
        val setter = NodeUpdaters.setCompositeKeyHash
        if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
            NodeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter)
        }
        ComposeEffects.update(composer, materialized, NodeUpdaters.setModifier)
        // Forwards only the onComplete slot bits to ContentView.
        ContentView(onComplete, composer, dirty and 0xe)
        composer.end(true)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = MultiActionLambda4(changed, 4, onComplete)
    }
}

/**
 * Packs two floats into one Long, with f's raw bits in the high 32 bits and f1's in the low 32.
 * For example, packFloats(1f, 2f) is 0x3F800000_40000000.
 */
fun packFloats(f: Float, f1: Float): Long {
    val high = java.lang.Float.floatToRawIntBits(f).toLong()
    // The mask is needed because toLong sign-extends. -1f has bits 0xBF800000, which unmasked
    // would fill the high half with ones and wipe out f.
    return (java.lang.Float.floatToRawIntBits(f1).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Top-level splash entry. It resolves the GroupSpec, sets the system bar colors, and shows content
 * only once the view model's state is both loaded and ready.
 */
internal fun SplashScreen(groupSpec: GroupSpec?, onComplete: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1296133035)
    // The groupSpec slot is forced to 2, unchanged, so only onComplete can make this call
    // non-skippable.
    var dirty = changed or 2
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onComplete)) 32 else 16)
    }
    val spec: GroupSpec?
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
        spec = groupSpec
    } else {
        composer.startDefaults()
        val flags: Int
        val resolved: GroupSpec
        // When bit 1 of changed is set and the defaults are still valid, the supplied groupSpec is
        // reused as is; the !! throws if it is null.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolved = groupSpec!!
            flags = dirty and 0xe.inv()
        } else {
            composer.startReplaceableGroup(-550968255)
            // Otherwise the GroupSpec comes from the current ViewModelStoreOwner. With no owner
            // provided, this throws IllegalStateException.
            val owner = ViewModelOwners.current(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = ViewModelExtras.defaultExtras(owner, composer)
            composer.startReplaceableGroup(564614654)
            val vm = ViewModelProviders.get(GroupSpec::class.java, owner, extras, composer)
            composer.end(false)
            composer.end(false)
            resolved = vm
            flags = dirty and 0xe.inv()
        }
        composer.endDefaults()
        val bg = BasicColors.black
        composer.startReplaceGroup(-1647318738)
        val colors = composer.consume(AppColorsLocal.local)
        composer.end(false)
        SystemBars.setColors(null, bg, colors.background(), false, false, 0.0f, false, composer, 48, 121)
        // UI state is collected into a state holder, so each new uiState emission can recompose
        // this function.
        val stateHolder = FlowStates.collectAsState(resolved.uiState(), composer)
        val processor = resolved::processEvent
        val effect = EventsEffect(resolved, onComplete, null)
        // Events are consumed in an effect keyed on the events object; that effect also receives
        // onComplete.
        ComposeEffects.launchedEffectWithKey(composer, resolved.events, effect)
        val loaded: Boolean = stateHolder.value.isLoaded
        val ready: Boolean = stateHolder.value.isReady
        composer.startReplaceGroup(-448899792)
        // A new ReadyEffect is remembered when the state holder changes or when the onComplete
        // slot reads 32, meaning changed.
        val changedA = composer.changed(stateHolder) or ((flags and 0x70) == 32)
        var fn = composer.rememberedValue()
        val emptyKey = ComposerConstants.EMPTY
        if (changedA || fn === emptyKey) {
            fn = ReadyEffect(onComplete, stateHolder, null)
            composer.updateRememberedValue(fn)
        }
        val function = fn as Function2<*, *, *>
        composer.end(false)
        // Keyed on the loaded and ready flags, so the effect relaunches each time either one
        // flips.
        ComposeEffects.launchedEffect(loaded, ready, function, composer)
        // Nothing is drawn until both flags are true. hasAnimation then picks the animated variant
        // or the black background variant.
        if (stateHolder.value.isLoaded && stateHolder.value.isReady) {
            if (stateHolder.value.hasAnimation) {
                composer.startReplaceGroup(-1030761549)
                val value = stateHolder.value
                composer.startReplaceGroup(-448890365)
                val changedP = composer.changed(processor)
                var act = composer.rememberedValue()
                if (changedP || act === emptyKey) {
                    // The child's callback is built from the view model's processEvent reference
                    // and is rebuilt only when that reference changes.
                    act = EventLambda(processor, 0)
                    composer.updateRememberedValue(act)
                }
                @Suppress("UNCHECKED_CAST")
                val action = act as () -> Unit
                composer.end(false)
                // Passing 0 as changed makes the child compare its own parameters.
                SplashContent(value, action, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1030639099)
                composer.startReplaceGroup(-448886973)
                val changedP = composer.changed(processor)
                var act = composer.rememberedValue()
                if (changedP || act === emptyKey) {
                    // Same construction as the animated branch, but with selector 1.
                    act = EventLambda(processor, 1)
                    composer.updateRememberedValue(act)
                }
                @Suppress("UNCHECKED_CAST")
                val action = act as () -> Unit
                composer.end(false)
                SplashWithBackground(action, composer, 0)
                composer.end(false)
            }
        }
        spec = resolved
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = RestartLambda(spec, onComplete, changed, 4)
    }
}

/**
 * Shows an error dialog for a visible video error state. It returns without emitting anything when
 * the dialog is not visible or the state has no error.
 */
fun VideoErrorDialog(
    visible: Boolean,
    videoErrorState: ContentState,
    onPositiveAction: () -> Unit,
    dispatchTask: DispatchTask?,
    modifier: Modifier?,
    dismissable: Boolean,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-353734921)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(videoErrorState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPositiveAction)) 256 else 128)
    }
    val resultModifier: Modifier?
    var resultDismissable = dismissable
    val flags = if ((changed and 0x1c00) == 0) dirty or (if (composer.changedInstance(dispatchTask)) 2048 else 1024) else dirty
    if (((flags or 0x36000) and 0x5b6db) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val defaultModifier = Modifier
        // Each early return still closes the restart group and registers a restart block, keeping
        // the group calls balanced.
        if (!visible) {
            val restart = composer.endRestartGroup()
            if (restart != null) {
                restart.block = VideoErrorRestart(visible, videoErrorState, onPositiveAction, dispatchTask, defaultModifier, false, changed, 0)
            }
            return
        }
        if (!videoErrorState.hasError) {
            val restart = composer.endRestartGroup()
            if (restart != null) {
                restart.block = VideoErrorRestart(visible, videoErrorState, onPositiveAction, dispatchTask, defaultModifier, false, changed, 1)
            }
            return
        }
        // The message id starts at unknown_error and the three flags start false. All are
        // remembered, so a state not matched below keeps whatever the last matched state set.
        composer.startReplaceGroup(1870683778)
        var cachedText = composer.rememberedValue()
        val emptyKey = ComposerConstants.EMPTY
        if (cachedText === emptyKey) {
            cachedText = androidx.compose.runtime.b_2.g(R.string.unknown_error)
            composer.updateRememberedValue(cachedText)
        }
        val errorText = cachedText as IntStateHolder
        var cachedTitle = GroupHelpers.nextGroupValue(composer, false, 1870686695)
        if (cachedTitle === emptyKey) {
            cachedTitle = androidx.compose.runtime.b_2.j(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(cachedTitle)
        }
        val showTitle = cachedTitle as MutableStateHolder
        var cachedButton = GroupHelpers.nextGroupValue(composer, false, 1870688775)
        if (cachedButton === emptyKey) {
            cachedButton = androidx.compose.runtime.b_2.j(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(cachedButton)
        }
        val showButton = cachedButton as MutableStateHolder
        var cachedRetry = GroupHelpers.nextGroupValue(composer, false, 1870690599)
        if (cachedRetry === emptyKey) {
            cachedRetry = androidx.compose.runtime.b_2.j(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(cachedRetry)
        }
        val showRetry = cachedRetry as MutableStateHolder
        composer.end(false)
        // ContentUnavailable and GeoBlocked hide the title and show the button and retry.
        // NoInternet and LiveStreamError show the title and button and hide retry.
        if (videoErrorState == ContentUnavailable) {
            errorText.setIntValue(R.string.videoPlayerContentUnavailable)
            showTitle.value = false
            val shown = true
            showButton.value = shown
            showRetry.value = shown
        } else if (videoErrorState == GeoBlocked) {
            errorText.setIntValue(R.string.geoblockContentErrorDescription)
            showTitle.value = false
            val shown = true
            showButton.value = shown
            showRetry.value = shown
        } else if (videoErrorState == NoInternet) {
            errorText.setIntValue(R.string.noInternetErrorDescription)
            val shown = true
            showTitle.value = shown
            showButton.value = shown
            showRetry.value = false
        } else if (videoErrorState == LiveStreamError) {
            errorText.setIntValue(R.string.liveStreamErrorMessage)
            val shown = true
            showTitle.value = shown
            showButton.value = shown
            showRetry.value = false
        }
        // The dialog body is a remembered lambda that receives the errorText, showTitle and
        // showButton states along with the callbacks.
        ComposeDialog5.show(null, null, ComposableLambdas.rememberLambda(-432467983, composer, ComposeDialog(false, defaultModifier, errorText, onPositiveAction, dispatchTask, showTitle, showButton)), composer, 384, 3)
        resultModifier = defaultModifier
        resultDismissable = false
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = VideoErrorRestart(visible, videoErrorState, onPositiveAction, dispatchTask, resultModifier, resultDismissable, changed, 2)
    }
}

/**
 * Passes a MultiActionLambda5 built from the local context and onPositiveAction to the interop
 * call. It also registers SplashCallbacks.onDispose in a Unit-keyed disposable effect.
 */
internal fun ContentView(onPositiveAction: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-379208203)
    // Inline dirty check: with onPositiveAction unchanged the masked value is 2 within 0xb, and
    // the body is skipped if the composer allows.
    if ((((if ((changed and 0xe) == 0) (if (composer.changedInstance(onPositiveAction)) 4 else 2) or changed else changed) and 0xb) == 2) && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext)
        androidx.compose.ui.viewinterop.a_2.a(MultiActionLambda5(24, context, onPositiveAction), null, null, composer, 0, 6)
        ComposeEffects.disposableEffect(Unit, SplashCallbacks.onDispose, composer)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = MultiActionLambda4(changed, 5, onPositiveAction)
    }
}

/**
 * Reports an ApiError of kind IncorrectApiUsage carrying the given message on the receiver.
 */
fun reportIncorrectApiUsage(receiver: Event, message: String) {
    receiver.report(ApiError(ErrorKind.IncorrectApiUsage, message))
}

/**
 * Logs a failed request with its status and "method - path". Expected transport and client errors
 * go to debug with the exception class and message; anything else goes to error.
 */
internal fun logRequestFailure(environment: ServerEnvironment, call: HttpCall, e: Throwable) {
    try {
        // A call with no status set yet is labelled Unhandled.
        val status = call.response.status() ?: "Unhandled"
        // Reading the request can itself throw. That error is folded into the text so logging
        // still proceeds.
        val description = try {
            val request = call.request
            RequestPoints.local(request).method.value + " - " + RequestPaths.path(request)
        } catch (e1: Throwable) {
            "(request error: $e1)"
        }
        val responseText = status.toString()
        val infoString = responseText + ": " + description + ". Exception " + e::class + ": " + e.message
        // CancellationException here is the java.util.concurrent one. These exception kinds are
        // logged at debug level.
        if (e is CancellationException || e is ClosedChannelException || e is ChannelIoError || e is IOException || e is BadRequestError) {
            environment.log.debug(infoString, e)
        } else {
            environment.log.error("$status: $description", e)
        }
    } catch (e1: OutOfMemoryError) {
        // Only OutOfMemoryError is caught. The fallback logs just the message, or the exception
        // class when the message is null. Other throwables from the block above propagate to the
        // caller.
        try {
            val log = environment.log
            val message = e.message ?: "Exception of type " + e::class
            log.error(message, e)
        } catch (e2: OutOfMemoryError) {
            // logging itself ran out of memory, write straight to stderr
            val err: PrintStream = System.err
            err.print("OutOfMemoryError: ")
            // A null message prints as the text null.
            err.print(e.message)
            err.print("\n")
        }
    }
}

/**
 * Like reportIncorrectApiUsage but with kind FeatureContextuallyUnsupported; the message may be
 * null.
 */
fun reportFeatureUnsupported(receiver: Event, s: String?) {
    receiver.report(ApiError(ErrorKind.FeatureContextuallyUnsupported, s))
}

/**
 * Stores ResetMarker.instance as the state's value. The cast throws ClassCastException if
 * holder.state is not a StateValueHolder.
 */
internal fun resetValue(holder: StateRef) {
    val marker = ResetMarker.instance
    (holder.state as StateValueHolder).value = marker
}

/**
 * Treats a single element as a one-item context, so fold applies operation exactly once, to
 * initial and the element.
 */
fun fold(receiver: CoroutineContext.Element, initial: Any?, operation: Function2<Any?, CoroutineContext.Element, Any?>): Any? {
    return operation.invoke(initial, receiver)
}

/**
 * Returns the element itself when its key equals key, otherwise null.
 */
fun getElement(receiver: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (receiver.key == key) receiver else null
}

/**
 * Maps a Java annotation instance to the KClass of its annotation type.
 */
fun getAnnotationClass(annotation: Annotation): KClass<*> {
    val c = annotation.annotationType()
    return toKotlinClass(c)
}

/**
 * The cast requires a class-based KClass, such as one from toKotlinClass; any other implementation
 * throws ClassCastException.
 */
fun toJavaClass(receiver: KClass<*>): Class<*> {
    return (receiver as ClassBasedDeclarationContainer).jClass
}

/**
 * Returns the boxed class for a primitive, for example int to Integer and void to Void.
 * Non-primitive classes come back unchanged.
 */
fun toWrapperClass(receiver: KClass<*>): Class<*> {
    val c = (receiver as ClassBasedDeclarationContainer).jClass
    if (!c.isPrimitive) {
        return c
    }
    return when (c.name) {
        "double" -> java.lang.Double::class.java
        "int" -> Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> c
    }
}

/**
 * Inverse of toWrapperClass: a box class maps to its primitive, for example Integer to int. A
 * primitive comes back as is, and any other class, such as String, gives null.
 */
fun toPrimitiveClass(receiver: KClass<*>): Class<*>? {
    val c = (receiver as ClassBasedDeclarationContainer).jClass
    if (c.isPrimitive) {
        return c
    }
    return when (c.name) {
        "java.lang.Integer" -> Int::class.javaPrimitiveType
        "java.lang.Float" -> Float::class.javaPrimitiveType
        "java.lang.Short" -> Short::class.javaPrimitiveType
        "java.lang.Character" -> Char::class.javaPrimitiveType
        "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
        "java.lang.Byte" -> Byte::class.javaPrimitiveType
        "java.lang.Long" -> Long::class.javaPrimitiveType
        "java.lang.Void" -> Void.TYPE
        "java.lang.Double" -> Double::class.javaPrimitiveType
        else -> null
    }
}

/**
 * Delegates to the Kotlin reflection factory to obtain the KClass for c.
 */
fun toKotlinClass(c: Class<*>): KClass<*> {
    return Reflection.getOrCreateKotlinClass(c)
}

/**
 * Handles a failed call: it checks the application, runs failure logging, then replies with a
 * status chosen from the cause.
 */
internal suspend fun handleError(call: HttpCall, cause: Throwable) {
    ApplicationChecks.verify(call.application())
    @Suppress("UNCHECKED_CAST")
    (FailureLogging(call, cause, null) as suspend () -> Unit).invoke()
    // BadRequestError maps to BadRequest and either timeout type maps to GatewayTimeout. Anything
    // else falls through to InternalServerError below.
    val status: StatusCode? = when {
        cause is BadRequestError -> StatusCode.BadRequest
        cause is TimeoutException || cause is CoroutineTimeoutException -> StatusCode.GatewayTimeout
        else -> null
    }
    processResponse(call, status ?: StatusCode.InternalServerError)
}

/**
 * Interpolates two packFloats values half by half with the same fraction, then repacks the result
 * in the same layout, high half first.
 */
fun lerpPacked(l1: Long, l2: Long, f: Float): Long {
    // shr 32 followed by toInt keeps exactly the high 32 bits; the sign-extended upper bits are
    // dropped by the truncation.
    val f1 = Interpolation.lerp(java.lang.Float.intBitsToFloat((l1 shr 32).toInt()), java.lang.Float.intBitsToFloat((l2 shr 32).toInt()), f)
    val f2 = Interpolation.lerp(java.lang.Float.intBitsToFloat((l1 and 0xffffffffL).toInt()), java.lang.Float.intBitsToFloat((l2 and 0xffffffffL).toInt()), f)
    // The low half is masked for the same sign-extension reason as in packFloats.
    return (java.lang.Float.floatToRawIntBits(f1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f2).toLong() and 0xffffffffL)
}

/**
 * Removing the element's own key leaves an empty context; any other key leaves the element
 * unchanged.
 */
fun minusKey(receiver: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (receiver.key == key) EmptyCoroutineContext else receiver
}

/**
 * Combining the element with another context is delegated to PlayerUtilsKt.combine.
 */
fun plus(receiver: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    return PlayerUtilsKt.combine(receiver, context)
}

/**
 * Sends status as the response, but only when no status has been set on the call yet.
 */
internal suspend fun processResponse(call: HttpCall, status: StatusCode) {
    try {
        if (call.response.status() == null) {
            // Records StatusCode type info on the response before the status object enters the
            // response pipeline.
            if ((status as Any) !is ByteArray) {
                val response = call.response
                val kType = typeOf<StatusCode>()
                val javaType: Type = kType.javaType
                ResponseTypes.setResponseType(response, TypeInfos.typeInfo(StatusCode::class, kType, javaType))
            }
            val pipeline = call.response.pipeline()
            // The status object itself is the message sent through the response pipeline; if a
            // response was already sent, the exception is swallowed below.
            pipeline.execute(call, status as Any)
        }
    } catch (alreadySent: ResponseAlreadySent) {
        // a response has already been sent for this call
    }
}
