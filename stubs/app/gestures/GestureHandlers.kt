// Stand-in for the session replay SDK's gesture handlers: made for a logger, each names the gesture a touch ends
// (a tap when the finger lifts where it went down, a swipe otherwise), or none.
package app.gestures

import android.view.MotionEvent
import app.logging.Logger

object GestureHandlers {
    val factory: Lazy<(Any?) -> Any?> = lazy { { logger: Any? -> listOf(TapHandler(logger as Logger)) } }
}

class TapHandler(private val logger: Logger) : (MotionEvent) -> String? {
    private var downX = 0f
    private var downY = 0f

    override fun invoke(event: MotionEvent): String? = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            downX = event.x
            downY = event.y
            null
        }
        MotionEvent.ACTION_UP -> (if (kotlin.math.abs(event.x - downX) < 24 && kotlin.math.abs(event.y - downY) < 24) "tap" else "swipe")
            .also { logger.debug("Gesture $it at ${event.x}, ${event.y}") }
        else -> null
    }
}
