package app.ui.effects

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/** Keeps the keyboard's height over a view (what the window's visible frame leaves under it) in a state, before each draw. */
class KeyboardHeightPreDrawListener(private val view: View, private val state: MutableState<Any?>) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val frame = android.graphics.Rect()
        view.getWindowVisibleDisplayFrame(frame)
        state.value = (view.rootView.height - frame.bottom).coerceAtLeast(0)
        return true
    }
}
