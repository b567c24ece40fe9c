package app.core

/**
 * A one-argument callback handed on as a route's event sink (compiled code's bound method reference,
 * as app.player.PlayerEventHandler2 is).
 */
typealias Navigator = (Any?) -> Any?

/** A playing session's analytics properties, which its error events carry. */
class PlaybackSession(val trackingProperties: Map<String, Any?>)
