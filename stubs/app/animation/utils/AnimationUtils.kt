// Stand-in for Lottie's Utils (Lottie is not served): the shared instance the animation code reads.
package app.animation.utils

object AnimationUtils {
    val shared: AnimationUtils get() = this
}
