// The session replay SDK's view collector (stand-in): the views it has collected, in order.
package viewgroups

class ViewCollector {
    val views = ArrayList<Any?>()
}
