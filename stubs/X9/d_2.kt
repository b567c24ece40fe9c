// Bitmovin Player UI internals (stand-in): the ad state holder (a is told whether an ad plays; flag holds
// whether the current ad preloads), and the web UI's controller, which hands the player's events to its web
// view's page.
package X9

import android.webkit.WebView
import com.bitmovin.player.api.event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class d_2(val a: A8.c_2) {
    val mutableFlag = MutableStateFlow(false)
    val flag: StateFlow<Boolean> = mutableFlag
}

class WebUiController(val webView: WebView?) {
    val dispatched = java.util.concurrent.CopyOnWriteArrayList<Event>()

    fun dispatchEvent(event: Event) {
        dispatched += event
        webView?.evaluateJavascript("window.bitmovin && bitmovin.playerui.dispatch('${event.javaClass.simpleName}', ${event.a})", null)
    }
}
