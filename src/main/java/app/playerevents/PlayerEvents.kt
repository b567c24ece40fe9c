package app.playerevents

/** The player's events as its analytics listeners get them; a position is in seconds. */
object EndEvent

class PlayEvent(val position: Double)

class PauseEvent(val position: Double)

/** A pause the player makes itself (an ad, a buffer). */
class PauseEvent2(val position: Double)

/** The audio track changed. */
class AudioEvent(val language: String?)
