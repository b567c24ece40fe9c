// Navigation: navDeepLink(deepLinkBuilder), called in compiled form through the facade ColoredTextKt.
package app.ui.text

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

object ColoredTextKt {
    /** builder sets the link's pattern on the NavDeepLinkDslBuilder it is handed. */
    @JvmStatic
    fun buildDeepLink(builder: (Any?) -> Any?): NavDeepLink = navDeepLink { builder(this) }
}
