// Navigation: androidx.navigation.NavHostController.
package navigation

typealias NavHostController = androidx.navigation.NavHostController
