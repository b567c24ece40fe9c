// Stand-in for Lottie's LottieComposition and LottieTask (Lottie is not served): a composition only knows the
// source it was made from and a fixed duration; the task holds a composition that is already loaded.
package app.animation.core

class AnimationComposition(val source: String, val durationMillis: Long = DEFAULT_DURATION_MILLIS) {
    companion object {
        const val DEFAULT_DURATION_MILLIS = 2000L
    }
}

class CompositionTask(private val composition: AnimationComposition) {
    fun await(): AnimationComposition = composition
}
