// Navigation's NavGraphBuilder, under the name the merged AppUtilsKt gives the graph it adds a route to.
package channel

typealias ByteReadChannel = androidx.navigation.NavGraphBuilder
