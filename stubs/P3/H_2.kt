// Navigation: NavGraphBuilder (H_2), NavBackStackEntry (l_2), and the navigator state's push-with-popped step (s_2.a), internal to navigation.
package P3

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias H_2 = androidx.navigation.NavGraphBuilder
typealias l_2 = NavBackStackEntry

abstract class s_2 {
    abstract fun a(destination: NavDestination, arguments: Bundle?, entry: NavBackStackEntry, popped: List<NavBackStackEntry>)
}
