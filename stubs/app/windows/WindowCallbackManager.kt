// Stand-in for the session replay SDK's window callback manager: while it runs, the windows it wrapped, with the
// callbacks they had, and where their touches go.
package app.windows

import android.view.Window
import app.config.ReplayConfig
import app.interactions.InteractionDispatcher
import app.interactions.InteractionRecorder
import app.logging.Logger

class WindowCallbackManager(
    val config: ReplayConfig,
    val logger: Logger,
    val dispatcher: InteractionDispatcher,
    val recorder: InteractionRecorder?,
) {
    var isRunning = true
    val originalCallbacks = LinkedHashMap<Window, Window.Callback?>()
}
