// Android views and Compose UI platform pieces under the names DispatchTask uses: a view (HostView) and its attach
// listener (AttachListener), the software keyboard controller (KeyboardController, KeyboardControllerImpl hides it),
// and, for an Android view held in a composition (internal to Compose UI), the listener of its container
// (ContainerListener) and the provider of a node's bounds (BoundsProvider); the URI handler a text link opens with
// (UriOpener, holding the context it starts the viewer from).
package app.platform

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

typealias HostView = android.view.View

typealias AttachListener = android.view.View.OnAttachStateChangeListener

typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController

typealias KeyboardControllerImpl = androidx.compose.ui.platform.SoftwareKeyboardController

class ContainerListener(val onChange: () -> Unit)

fun interface BoundsProvider {
    fun bounds(coordinates: LayoutCoordinates): Rect?
}

class UriOpener(val context: android.content.Context)
