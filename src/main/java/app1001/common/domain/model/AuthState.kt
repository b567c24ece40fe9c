package app1001.common.domain.model

/**
 * Who is using the app: an anonymous user has an empty userId and is not logged in.
 */
data class AuthState(
    val isLoggedIn: Boolean = false,
    val userId: String = "",
)
