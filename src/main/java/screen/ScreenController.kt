package screen

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while the player plays, and lets it sleep while paused. */
class ScreenController(private val activity: Activity) {
    fun update(state: state.PlayerState) {
        if (state.isPlaying) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
