// Stand-in for the session replay SDK's pre-draw hook on a root view: each draw asks for a capture.
package app.replay

import android.view.ViewTreeObserver

class SnapshotPreDrawListener(private val onDraw: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        onDraw()
        return true
    }
}
