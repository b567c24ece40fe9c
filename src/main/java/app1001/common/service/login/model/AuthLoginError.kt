/*
 * Maps ApiStatus codes from login calls to AuthLoginError objects. Most statuses map to fixed
 * objects. LOCKED_OUT also decodes responseText as a UserLockedOutErrorResponse and turns its
 * lockoutExpiresAt timestamp into the minutes remaining. UserLockedOut then passes those minutes
 * into its message. Unlisted statuses yield UnknownError.
 */
package app1001.common.service.login.model

import kotlinx.serialization.json.Json
import network.ApiStatus
import java.time.Duration
import java.time.Instant
import tv.app1001.android.R

sealed class AuthLoginError(resMessage: Int) : AuthApiError(resMessage) {
  data object InternalServerError : AuthLoginError(R.string.authInternalServerError)
  data object Unauthorized : AuthLoginError(R.string.authInvalidCredentials)
  data object BadRequest : AuthLoginError(R.string.authInternalServerError)
  data object UserNotFound : AuthLoginError(R.string.authUserNoFound)
  data object InvalidPhoneNumber : AuthLoginError(R.string.authInvalidPhoneNumber)
  data class UserLockedOut(val duration: Int = 0) :
    AuthLoginError(R.string.authUserLockedOutWithDuration) {
    /**
     * Supplies the minutes as the single format argument to the lockout string resource.
     */
    override val errorMessage: Pair<Int, Array<Any>> get() = Pair(resMessage, arrayOf(duration))
  }

  companion object {
    fun getError(status: ApiStatus, responseText: String): AuthApiError {
      return when (status) {
        ApiStatus.BAD_REQUEST -> {
          BadRequest
        }
        ApiStatus.UNAUTHORIZED -> {
          Unauthorized
        }
        ApiStatus.NOT_FOUND -> {
          UserNotFound
        }
        ApiStatus.INTERNAL_SERVER_ERROR -> {
          InternalServerError
        }
        ApiStatus.LOCKED_OUT -> {
          // If this block yields no value, getOrDefault falls back to UserLockedOut() with its
          // default duration of 0.
          runCatchingWithLog {
            Json.decodeFromString<UserLockedOutErrorResponse>(responseText)
              .let { response ->
                // Minutes until the lockout ends; unparsable or past times count as 0
                val minutes =
                  try {
                    val end = Instant.parse(response.lockoutExpiresAt)
                    val now = Instant.now()
                    // For example, an end of 10:30:00 and a now of 10:05:40 give 24 min 20 s,
                    // which truncates to 24. An end already passed gives a negative value.
                    val diff = Duration.between(now, end).toMinutes().toInt()
                    diff.coerceAtLeast(0)
                  } catch (e: Exception) {
                    0
                  }
                UserLockedOut(minutes)
              }
          }
            .getOrDefault(UserLockedOut())
        }
        else -> {
          UnknownError
        }
      }
    }
  }
}
