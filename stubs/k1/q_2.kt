// Compose UI window (internal on Android): the popup layout (q_2: its window manager f, layout params g and
// updateParameters f(...)) and PopupProperties (u_2).
package k1

import android.content.Context
import android.view.WindowManager

typealias u_2 = androidx.compose.ui.window.PopupProperties

abstract class q_2(context: Context) : android.view.View(context) {
    abstract val f: WindowManager
    abstract val g: WindowManager.LayoutParams
    abstract fun f(onDismissRequest: Function0<*>, properties: u_2, testTag: String, layoutDirection: g1.m_2)
}
