// Stand-in for Lottie (not served by any registry here): the composition spec, result, loader, animatable and the
// effects of rememberLottieComposition/animateLottieCompositionAsState. A composition "loads" from the spec it is
// given without fetching anything (no network), and its progress runs from 0 to 1 over a fixed duration driven by
// the frame clock. No real Lottie engine.
package app.animation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import app.animation.core.AnimationComposition
import app.animation.loader.CompositionLoader
import kotlinx.coroutines.CoroutineScope

/** LottieCompositionSpec.Url: equal for equal urls, so a remembered load is reused. */
data class UrlAnimationSpec(val url: String)

/** LottieCancellationBehavior. */
enum class CancellationBehavior { Immediately, OnIterationFinish }

/** LottieCompositionResult: the loaded composition, null until the load completes. */
class CompositionResult {
    var value: AnimationComposition? by mutableStateOf(null)
        private set
    var error: Throwable? by mutableStateOf(null)
        private set

    fun complete(composition: AnimationComposition) {
        value = composition
    }

    fun completeExceptionally(error: Throwable) {
        this.error = error
    }
}

/** The default onRetry of rememberLottieComposition: a failed load is never retried. */
class DefaultRetryCheck(arity: Int, kind: Int, completion: Any?) : suspend (Int, Throwable) -> Boolean {
    override suspend fun invoke(failCount: Int, previousException: Throwable): Boolean = false
}

/** LottieAnimatable: the progress state, moved by [animate] on the frame clock. */
class AnimatableState : State<Float> {
    private val progress = mutableFloatStateOf(0f)
    override val value: Float get() = progress.floatValue
    var isPlaying: Boolean by mutableStateOf(false)
        private set

    fun resetToBeginning() {
        progress.floatValue = 0f
    }

    /** Runs [iterations] passes from the current progress to 1; a null composition does nothing. */
    suspend fun animate(composition: AnimationComposition?, iterations: Int, speed: Float) {
        if (composition == null || speed <= 0f) return
        isPlaying = true
        try {
            val durationNanos = composition.durationMillis * 1_000_000L / speed
            repeat(iterations) { pass ->
                if (pass > 0) progress.floatValue = 0f
                val from = progress.floatValue
                val start = withFrameNanos { it }
                while (progress.floatValue < 1f) {
                    val now = withFrameNanos { it }
                    progress.floatValue = (from + (now - start) / durationNanos).coerceIn(0f, 1f)
                }
            }
        } finally {
            isPlaying = false
        }
    }
}

/** The load effect of rememberLottieComposition: loads the spec and completes the remembered result. */
class LoadCompositionEffect(
    private val onRetry: Any?,
    private val context: Context,
    private val spec: UrlAnimationSpec,
    private val imageAssetsFolder: String?,
    private val fontAssetsFolder: String,
    private val fontFileExtension: String,
    private val cacheKey: String?,
    private val resultState: MutableState<Any?>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = resultState.value as CompositionResult
        try {
            result.complete(CompositionLoader.load(context, spec, cacheKey).await())
        } catch (e: Exception) {
            result.completeExceptionally(e)
        }
    }
}

/** The effect of animateLottieCompositionAsState, keyed on the composition, play flag and speed. */
class AnimateCompositionEffect(
    private val isPlaying: Boolean,
    private val restartOnPlay: Boolean,
    private val animatable: AnimatableState,
    private val composition: AnimationComposition?,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val speed: Float,
    private val cancellationBehavior: CancellationBehavior,
    private val useCompositionFrameRate: Boolean,
    private val wasPlaying: MutableState<Any?>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isPlaying && wasPlaying.value != true && restartOnPlay) {
            animatable.resetToBeginning()
        }
        wasPlaying.value = isPlaying
        if (!isPlaying) return
        animatable.animate(composition, iterations, speed)
    }
}

/** The progress lambda handed to LottieAnimation: reads the animatable's progress. */
class MultiActionLambda3(private val animatable: AnimatableState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = animatable.value
}
