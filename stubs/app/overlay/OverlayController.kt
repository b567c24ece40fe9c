// Compose UI window (internal): a popup's layout, updated with its dismiss callback and its size (DispatchTask kind 14).
package app.overlay

import app.unit.Dimensions

class OverlayController {
    var onDismissRequest: (() -> Unit)? = null
        private set
    var dimensions: Dimensions? = null
        private set

    fun update(onDismissRequest: () -> Unit, dimensions: Dimensions) {
        this.onDismissRequest = onDismissRequest
        this.dimensions = dimensions
    }
}
