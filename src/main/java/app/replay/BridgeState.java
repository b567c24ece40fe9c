/*
 * Mutable message and enabled flag that WebViewBridgeListener clears.
 */
package app.replay;

public final class BridgeState {
    public String message;
    public boolean enabled;
}
