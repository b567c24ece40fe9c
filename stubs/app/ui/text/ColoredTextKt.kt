// Navigation: navDeepLink(deepLinkBuilder), called in compiled form through the facade ColoredTextKt, and a text size in
// sp packed as compiled code passes it (sp).
package app.ui.text

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

object ColoredTextKt {
    /** builder sets the link's pattern on the NavDeepLinkDslBuilder it is handed. */
    @JvmStatic
    fun buildDeepLink(builder: (Any?) -> Any?): NavDeepLink = navDeepLink { builder(this) }

    @JvmStatic
    fun sp(value: Int): Long = units.UiSupport.sp(value)
}
