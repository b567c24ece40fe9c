// Navigation Compose: ComposeNavigator, whose destinations NavHost shows.
package navigation.compose

typealias DestinationNavigator = androidx.navigation.compose.ComposeNavigator
