// Stand-in for AndroidX Core's WindowCompat, WindowInsetsCompat.Type and WindowInsetsControllerCompat (an AAR):
// they hand on to the platform's window insets controller.
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

object WindowCompat {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}

class WindowInsetsCompat {
    object Type {
        @JvmStatic fun systemBars(): Int = WindowInsets.Type.systemBars()
    }
}

/**
 * Without an insets controller, hide does nothing and the behavior reads BEHAVIOR_DEFAULT;
 * AndroidX Core uses system UI flags below API 30 instead.
 */
class WindowInsetsControllerCompat(private val window: Window, view: View) {
    private val controller: WindowInsetsController? get() = window.insetsController

    fun hide(types: Int) { controller?.hide(types) }

    var systemBarsBehavior: Int
        get() = controller?.systemBarsBehavior ?: BEHAVIOR_DEFAULT
        set(value) { controller?.systemBarsBehavior = value }

    companion object {
        const val BEHAVIOR_DEFAULT = WindowInsetsController.BEHAVIOR_DEFAULT
        const val BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
