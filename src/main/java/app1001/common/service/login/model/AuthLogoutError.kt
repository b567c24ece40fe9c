/*
 * Maps ApiStatus codes from logout calls to AuthLogoutError objects. UNAUTHORIZED and
 * INTERNAL_SERVER_ERROR get dedicated messages, and anything else becomes the shared UnknownError.
 */
package app1001.common.service.login.model

import network.ApiStatus
import tv.app1001.android.R

sealed class AuthLogoutError(resMessage: Int) : AuthApiError(resMessage) {
  data object InternalServerError : AuthLogoutError(R.string.authInternalServerError)
  data object Unauthorized : AuthLogoutError(R.string.authUnauthorized)

  companion object {
    /**
     * There is no case for BAD_REQUEST or NOT_FOUND here, so those statuses also return
     * UnknownError.
     */
    fun getError(status: ApiStatus): AuthApiError {
      return when (status) {
        ApiStatus.UNAUTHORIZED -> {
          Unauthorized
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
