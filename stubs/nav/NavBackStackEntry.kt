// Navigation: NavBackStackEntry.
package nav

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
