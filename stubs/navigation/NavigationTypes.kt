// Navigation's destinations (a destination, a graph of them), its graph builder and its options builder.
package navigation

typealias Destination = androidx.navigation.NavDestination
typealias DestinationGroup = androidx.navigation.NavGraph
typealias GraphBuilder = androidx.navigation.NavGraphBuilder
typealias NavigationBuilder = androidx.navigation.NavOptionsBuilder
