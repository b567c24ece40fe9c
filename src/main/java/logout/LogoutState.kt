package logout

/** The log out's progress: started, then stopped once the session has ended (or failed to). */
data class LogoutState(val startLoading: Boolean = false, val stopLoading: Boolean = false) {
    /** Between the start and the stop. */
    val isLoading: Boolean get() = startLoading && !stopLoading
}
