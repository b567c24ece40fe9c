// Stand-in for the session replay SDK's cache of the pre-draw listeners it put on root views, by view id.
package tracking

class ViewIdCache {
    @JvmField
    val entries = LinkedHashMap<Int, Any>()
}
