package app1001.common.domain.model

/**
 * Who is using the app: an anonymous user has an empty userId and is not logged in; a signed-in
 * user is LoggedIn, with the user's details.
 */
sealed class AuthState(
    val isLoggedIn: Boolean,
    val userId: String,
) {
    data object Anonymous : AuthState(false, "")

    data class LoggedIn(val user: User) : AuthState(true, user.id)

    /** The signed-in user as the screens show it. */
    data class User(val id: String, val phoneNumber: String)
}
