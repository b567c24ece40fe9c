// Navigation Compose: the dialog navigator and its destination, as DialogHost's compiled body for a back stack entry
// takes them.
package navhost

typealias ScreenNavigator = androidx.navigation.compose.DialogNavigator

typealias ScreenDestination = androidx.navigation.compose.DialogNavigator.Destination
