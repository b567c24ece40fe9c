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

/** The sign-in of a user whose phone the OTP verified, by username or phone (svod/users/sign-in). */
@Serializable
data class SignInRequest(val username: String, val accountId: String? = null)

/** Whether the user of a phone number has a password (svod/users/password-state). */
@Serializable
data class PasswordStateRequest(val phone: String)

@Serializable
data class PasswordStateResponse(val passwordSet: Boolean? = null)

/** A new password, set with the reset token the sign-in gave (svod/users/password). */
@Serializable
data class PasswordRequest(val password: String, val resetToken: String)

@Serializable
data class PasswordResponse(val message: String = "")

/** An OTP code texted to a phone (svod/otp/send), and its check (svod/otp/verify). */
@Serializable
data class OtpRequest(val phone: String, val code: String? = null)
