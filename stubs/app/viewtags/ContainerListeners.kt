// Compose UI (internal, Android): the listeners a view's holder keeps for the container it is placed in, by view.
package app.viewtags

import android.view.View
import app.platform.ContainerListener
import java.util.WeakHashMap

object ContainerListeners {
    class Holder {
        val listeners = ArrayList<ContainerListener>()
    }

    private val holders = WeakHashMap<View, Holder>()

    @JvmStatic
    fun holderOf(view: View): Holder = synchronized(holders) { holders.getOrPut(view) { Holder() } }
}
