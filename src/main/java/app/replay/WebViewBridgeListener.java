/*
 * Attach-state listener with two modes chosen by the constructor. Mode 0, built with a ViewState,
 * waits for attach. It then unregisters itself, enables JavaScript on the WebView and registers a
 * SessionReplayBridge that wraps a CallbackDispatcher for that ViewState. Mode 1, built with a
 * DetachCallback, waits for detach. It then unregisters itself, removes the interface under that
 * same name, clears bridgeState.enabled and runs the callback. payload holds the ViewState or the
 * callback and is cast according to the mode.
 */
package app.replay;

import android.view.View;
import android.webkit.WebView;

import callback.DetachCallback;
import app.player.dispatch2.CallbackDispatcher;

public final class WebViewBridgeListener implements View.OnAttachStateChangeListener {
    public final int $r8$classId;
    public final BridgeState bridgeState;
    public final Object payload;
    public final View view;
    public final WebView webView;

    /**
     * Mode 0 constructor: payload is the ViewState that the attach handler turns into a
     * CallbackDispatcher.
     */
    public WebViewBridgeListener(View view, BridgeState bridgeState, ViewState viewState, WebView webView) {
        this.$r8$classId = 0;
        this.view = view;
        this.bridgeState = bridgeState;
        this.payload = viewState;
        this.webView = webView;
    }

    private final void onAttachHook(View v) {
    }

    private final void onDetachHook(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View View) {
        switch (this.$r8$classId) {
            case 0:
                // Unregistering first means the bridge is installed only once, even if the view
                // attaches again later.
                this.view.removeOnAttachStateChangeListener(this);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher((ViewState) this.payload);
                BridgeState bridgeState = this.bridgeState;
                SessionReplayBridge bridge = new SessionReplayBridge(bridgeState, callbackDispatcher);
                WebView webView = this.webView;
                // The page needs JavaScript enabled to call the bridge. An object added with
                // addJavascriptInterface becomes visible only after the page next loads.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(bridge, "AmplitudeNativeSessionReplay");
                bridgeState.enabled = false;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View View) {
        switch (this.$r8$classId) {
            case 0:
                break;
            default:
                this.view.removeOnAttachStateChangeListener(this);
                this.webView.removeJavascriptInterface("AmplitudeNativeSessionReplay");
                // The flag is cleared before the callback runs, so the callback already sees the
                // bridge as disabled.
                this.bridgeState.enabled = false;
                ((DetachCallback) this.payload).invoke();
                break;
        }
    }

    /**
     * Mode 1 constructor: its argument order differs from mode 0, with the WebView second, and
     * payload is the DetachCallback run after cleanup.
     */
    public WebViewBridgeListener(View view, WebView webView, BridgeState bridgeState, DetachCallback detachCallback) {
        this.$r8$classId = 1;
        this.view = view;
        this.webView = webView;
        this.bridgeState = bridgeState;
        this.payload = detachCallback;
    }
}
