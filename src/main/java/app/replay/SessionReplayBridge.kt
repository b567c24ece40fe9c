/*
 * Gives JavaScript in a WebView a record method, which parses each JSON event string into an
 * Action2 with a Gson instance that keeps null fields.
 */
package app.replay

import android.webkit.JavascriptInterface
import app.player.dispatch2.CallbackDispatcher
import app.model.Action2
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class SessionReplayBridge(
    bridgeState: BridgeState,
    dispatcher: CallbackDispatcher,
) {
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    @JavascriptInterface
    fun record(event: String) {
        A0.a_2.t(gson.fromJson(event, Action2::class.java))
        throw NullPointerException()
    }
}
