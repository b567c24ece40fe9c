// Stand-in for the session replay SDK's view checks: whether a view shows, and whether it carries a
// privacy tag ("amp-mask", "amp-unmask", "amp-block") as its tag.
package app.views

import android.view.View

object ViewUtils {
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE && view.alpha > 0f

    fun hasTag(view: View, tag: String): Boolean = view.tag == tag
}
