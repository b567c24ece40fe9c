package app.cast.ui

/**
 * Hands a splash event to the view model's processEvent: kind 0 when the animation has
 * finished, any other kind when the splash video has.
 */
class EventLambda(private val processor: (SplashEvent) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        processor(if (kind == 0) SplashEvent.AnimationFinished else SplashEvent.VideoFinished)
    }
}
