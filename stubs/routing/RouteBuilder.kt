// Ktor server's routing node (RoutingNode) as SwitchLambda kind 27 reads it: its handlers, and the handler built from
// them, which a new handler drops.
package routing

class RouteBuilder {
    val handlers = ArrayList<Any?>()
    var cachedHandler: Any? = null
}
