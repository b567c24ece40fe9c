// Navigation's NavGraphBuilder.
package app.navgraph

typealias GraphBuilder = androidx.navigation.NavGraphBuilder
