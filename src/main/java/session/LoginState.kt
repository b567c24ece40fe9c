package session

/** Whether the user is signed in, as the details pages read it when an action needs it. */
data class LoginState(val isLoggedIn: Boolean = false, val items: List<Any?> = emptyList())
