/*
 * Handles the result of the injected recording script: it logs the value and marks the WebView's
 * bridge enabled only when the value is exactly "true".
 */
package app.replay

import android.webkit.ValueCallback
import android.webkit.WebView
import app.callbacks.DispatchDataEvent

class WebViewEvaluationCallback(
    val states: ViewState,
    val data: BridgeState,
    val webView: WebView,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val message = DispatchDataEvent(13, webView, value)
        states.dispatcher.debug(message)
        data.enabled = value == "true"
    }
}
