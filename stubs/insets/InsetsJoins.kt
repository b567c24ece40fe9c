// Compose foundation layout (Android, internal): a view's window insets holder (InsetsHolder: how many compositions read
// it, and the listener it registers on the view), and the dispose handle of what a composition registered (DisposeHandle,
// by kind: 0 the insets listener, 1 a saveable key, 3 and 4 component callbacks, 6 an interaction, and a view's pre-draw
// listener).
package insets

import android.view.View

class InsetsHolder(val insetsListener: InsetsListener) {
    var accessCount: Int = 0

    class InsetsListener : View.OnAttachStateChangeListener, androidx.core.view.OnApplyWindowInsetsListener {
        override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

        override fun onViewDetachedFromWindow(view: View) = Unit

        override fun onApplyWindowInsets(view: View, insets: android.view.WindowInsets): android.view.WindowInsets = insets
    }
}

class DisposeHandle(val kind: Int, val first: Any?, val second: Any?) : androidx.compose.runtime.DisposableEffectResult {
    constructor(view: View, listener: android.view.ViewTreeObserver.OnPreDrawListener) : this(5, view, listener)

    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = first as InsetsHolder
                if (--holder.accessCount == 0) (second as View).removeOnAttachStateChangeListener(holder.insetsListener)
            }
            1 -> (first as saveable.SaveableHolder).activeKeys.markInactive(second)
            3, 4 -> (first as android.content.Context).applicationContext.unregisterComponentCallbacks(second as android.content.ComponentCallbacks)
            5 -> (first as View).viewTreeObserver.removeOnPreDrawListener(second as android.view.ViewTreeObserver.OnPreDrawListener)
            else -> Unit
        }
    }
}
