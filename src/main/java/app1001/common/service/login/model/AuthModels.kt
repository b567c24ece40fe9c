package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/** The sign-in request of svod/users/login. */
@Serializable
data class LoginRequest(val login: String, val password: String, val clientState: String? = null)

/** The tokens a sign-in, an exchange or a refresh returns; a rejected sign-in has no auth token. */
@Serializable
data class LoginResponse(
    val authToken: String? = null,
    val refreshToken: String? = null,
    val resetToken: String? = null,
)

/** The refresh request of svod/users/refresh. */
@Serializable
data class RefreshRequest(val refreshToken: String)

/** The body of a 423 answer: when the lockout ends, as an ISO-8601 instant. */
@Serializable
data class UserLockedOutErrorResponse(val lockoutExpiresAt: String = "")
