// Stand-in for the player UI's posted visibility change: kind 0 hides the view, any other kind shows it.
package views

import android.view.View

class VisibilityRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.visibility = if (kind == 0) View.INVISIBLE else View.VISIBLE
    }
}
