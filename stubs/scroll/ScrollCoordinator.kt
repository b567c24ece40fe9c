// Compose foundation's bring-into-view coordinator (internal): the requests it has not yet served.
package scroll

class ScrollCoordinator {
    val requests = ArrayList<scrolling.ScrollRequest>()
}
