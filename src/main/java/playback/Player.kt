package playback

/** A player, as its controls see it: whether it plays. */
class Player(var isPlaying: Boolean = false)
