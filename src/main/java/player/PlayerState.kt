package player

/** The play/pause and mute state a control's icon shows. */
class PlayerState(val isPlaying: Boolean, val isMuted: Boolean)
