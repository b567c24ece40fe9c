// Stand-in for the session replay SDK's interaction capture: the dispatcher keeps each touch a window sees, as the
// gesture handlers read it (a tap, a swipe), and the recorder keeps them by screen.
package app.interactions

import android.view.MotionEvent

class Interaction(val screenName: String, val gesture: String, val x: Float, val y: Float)

class InteractionDispatcher {
    val interactions = ArrayList<Interaction>()

    fun dispatch(screenName: String, event: MotionEvent, handlers: List<*>) {
        for (handler in handlers) {
            @Suppress("UNCHECKED_CAST")
            val gesture = (handler as (MotionEvent) -> String?).invoke(event) ?: continue
            interactions += Interaction(screenName, gesture, event.x, event.y)
        }
    }
}

class InteractionRecorder {
    val screens = LinkedHashMap<String, Int>()

    fun record(screenName: String) {
        screens[screenName] = (screens[screenName] ?: 0) + 1
    }
}
