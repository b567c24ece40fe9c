/*
 * Maps ApiStatus codes from email-related auth calls to AuthEmailError objects, each tied to its
 * own string resource. Statuses other than the four handled ones fall back to the shared
 * AuthApiError.UnknownError.
 */
package app1001.common.service.login.model

import network.ApiStatus
import tv.app1001.android.R

sealed class AuthEmailError(resMessage: Int) : AuthApiError(resMessage) {
  data object InternalServerError : AuthEmailError(R.string.authInternalServerError)
  data object Unauthorized : AuthEmailError(R.string.authUnauthorized)
  data object InvalidEmailFormat : AuthEmailError(R.string.authInvalidEmailFormat)
  data object UserNotFound : AuthEmailError(R.string.authUserNoFound)

  companion object {
    /**
     * The return type is AuthApiError rather than AuthEmailError, so the inherited UnknownError
     * can be returned for any unlisted status.
     */
    fun getError(status: ApiStatus): AuthApiError {
      return when (status) {
        ApiStatus.BAD_REQUEST -> {
          InvalidEmailFormat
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
        else -> {
          UnknownError
        }
      }
    }
  }
}
