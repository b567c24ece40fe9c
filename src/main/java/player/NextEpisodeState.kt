package player

/** The next episode's button: whether its countdown runs, and the seconds left. */
data class NextEpisodeState(val isCountdownActive: Boolean = false, val countdownSeconds: Int = 0)
