// Navigation: NavArgumentBuilder (h_2), NavDeepLinkDslBuilder (A_2), and NavType's string and int
// types (V_2.j, V_2.b), as NavConfigurator names them.
package P3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

typealias h_2 = NavArgumentBuilder
typealias A_2 = NavDeepLinkDslBuilder

object V_2 {
    @JvmField val j: NavType<String?> = NavType.StringType
    @JvmField val b: NavType<Int> = NavType.IntType
}
