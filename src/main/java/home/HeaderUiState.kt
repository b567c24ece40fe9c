package home

/** The home page's header: whether the user is signed in (the sign-in action shows when not). */
data class HeaderUiState(val isLoggedIn: Boolean = false)
