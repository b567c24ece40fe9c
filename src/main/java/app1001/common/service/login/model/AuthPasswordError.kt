/*
 * Translates a password-call status into one of four singleton errors, each holding a string
 * resource id for its message; getError falls back to UnknownError for any unlisted status.
 */
package app1001.common.service.login.model

import ac.B_2
import tv.app1001.android.R

sealed class AuthPasswordError(resMessage: Int) : AuthApiError(resMessage) {

    data object UserNotFound : AuthPasswordError(R.string.authUserNoFound)
    data object InvalidPassword : AuthPasswordError(R.string.invalidPassword)
    /**
     * Reuses the internal-server-error text, so users see no difference from InternalServerError.
     */
    data object BadRequest : AuthPasswordError(R.string.authInternalServerError)
    data object InternalServerError : AuthPasswordError(R.string.authInternalServerError)

    companion object {
        fun getError(status: B_2): AuthApiError {
            return when (status) {
                B_2.BAD_REQUEST -> BadRequest
                B_2.INVALID_PASSWORD -> InvalidPassword
                B_2.USER_NOT_FOUND -> UserNotFound
                B_2.INTERNAL_SERVER_ERROR -> InternalServerError
                else -> UnknownError
            }
        }
    }

}
