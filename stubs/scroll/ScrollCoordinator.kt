// Compose foundation: the bring-into-view coordinator (internal: the requests it has not yet served), and ScrollState.
package scroll

class ScrollCoordinator {
    val requests = ArrayList<scrolling.ScrollRequest>()
}

/** Compose foundation's ScrollState, under the name the menus' compiled code gives it. */
typealias ScrollState = androidx.compose.foundation.ScrollState
