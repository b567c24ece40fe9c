// Navigation: NavBackStackEntry.
package navigation.runtime

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
