// Navigation: the host a navigator belongs to.
package navhost

typealias NavHostRef = androidx.navigation.NavHostController
