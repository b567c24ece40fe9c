// Stand-in for the player SDK's ad analytics: the analytics session an ad event handler belongs to.
package ui.compose.components

class PlayerAnalyticsEvent(val sessionId: String)
