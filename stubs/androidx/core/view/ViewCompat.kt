// AndroidX Core (an AAR): ViewCompat's view animators' map (a), its insets listener's install (n; and O_2.u, the same
// under another shrunk name) and OnApplyWindowInsetsListener, as compiled code calls them.
package androidx.core.view

import android.view.View
import java.util.WeakHashMap

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: android.view.WindowInsets): android.view.WindowInsets
}

object ViewCompat {
    @JvmField val a: WeakHashMap<View, Any> = WeakHashMap()

    @JvmStatic
    fun n(view: View, listener: OnApplyWindowInsetsListener?) {
        view.setOnApplyWindowInsetsListener(listener?.let { l -> View.OnApplyWindowInsetsListener { v, insets -> l.onApplyWindowInsets(v, insets) } })
    }
}

@Suppress("ClassName")
object O_2 {
    @JvmStatic
    fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.n(view, listener)
}
