// Navigation: the NavHostController a screen's body navigates with.
package X4

typealias p = androidx.navigation.NavHostController
