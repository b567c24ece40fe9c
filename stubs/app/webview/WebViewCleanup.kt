// Stand-in for the session replay SDK's web view cleanup: when a web view detaches, its state goes.
package app.webview

import app.replay.ViewState
import callback.DetachCallback

@Suppress("UNUSED_PARAMETER")
class WebViewCleanup(private val states: ViewState, private val key: Int, kind: Int) : () -> Unit, DetachCallback {
    override fun invoke() {
        states.webViews.remove(key)
    }
}
