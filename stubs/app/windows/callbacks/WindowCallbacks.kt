// Stand-in for the session replay SDK's window callbacks: a wrapper hands every call on to the window's own callback
// and gives each touch to the interaction dispatcher first; the tracking wrapper also counts the screen's touches;
// the no-op callback stands for a window that had none.
package app.windows.callbacks

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.config.ReplayConfig
import app.interactions.InteractionDispatcher
import app.interactions.InteractionRecorder
import app.logging.Logger

open class WindowCallbackWrapper(
    val delegate: Window.Callback,
    val decorView: View,
    val screenName: String,
    val config: ReplayConfig,
    val handlers: List<*>,
    val logger: Logger,
    val dispatcher: InteractionDispatcher,
) : Window.Callback by delegate {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) dispatcher.dispatch(screenName, event, handlers)
        return delegate.dispatchTouchEvent(event)
    }
}

class TrackingWindowCallback(
    delegate: Window.Callback,
    decorView: View,
    screenName: String,
    config: ReplayConfig,
    handlers: List<*>,
    logger: Logger,
    dispatcher: InteractionDispatcher,
    private val recorder: InteractionRecorder?,
) : WindowCallbackWrapper(delegate, decorView, screenName, config, handlers, logger, dispatcher) {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) recorder?.record(screenName)
        return super.dispatchTouchEvent(event)
    }
}

class NoOpWindowCallback : Window.Callback {
    override fun dispatchKeyEvent(event: KeyEvent?) = false
    override fun dispatchKeyShortcutEvent(event: KeyEvent?) = false
    override fun dispatchTouchEvent(event: MotionEvent?) = false
    override fun dispatchTrackballEvent(event: MotionEvent?) = false
    override fun dispatchGenericMotionEvent(event: MotionEvent?) = false
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) = false
    override fun onCreatePanelView(featureId: Int): View? = null
    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = false
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) = false
    override fun onMenuOpened(featureId: Int, menu: Menu) = false
    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = false
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) = Unit
    override fun onContentChanged() = Unit
    override fun onWindowFocusChanged(hasFocus: Boolean) = Unit
    override fun onAttachedToWindow() = Unit
    override fun onDetachedFromWindow() = Unit
    override fun onPanelClosed(featureId: Int, menu: Menu) = Unit
    override fun onSearchRequested() = false
    override fun onSearchRequested(searchEvent: SearchEvent?) = false
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? = null
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? = null
    override fun onActionModeStarted(mode: ActionMode?) = Unit
    override fun onActionModeFinished(mode: ActionMode?) = Unit
}
