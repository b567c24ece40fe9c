package logout

/** The log out's progress: started, then stopped once the session has ended (or failed to). */
data class LogoutState(val startLoading: Boolean = false, val stopLoading: Boolean = false)
