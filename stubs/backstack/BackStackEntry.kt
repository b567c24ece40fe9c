// Navigation: NavBackStackEntry.
package backstack

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
