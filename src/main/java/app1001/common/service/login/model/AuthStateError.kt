/*
 * Translates an auth-state status into one of three singleton errors carrying string resource ids,
 * with UnknownError for any status not listed in getError.
 */
package app1001.common.service.login.model

import ac.B_2
import tv.app1001.android.R

sealed class AuthStateError(resMessage: Int) : AuthApiError(resMessage) {

    data object UserNotFound : AuthStateError(R.string.authUserNoFound)
    /**
     * A bad request here is shown as the mobile number not being provided.
     */
    data object BadRequest : AuthStateError(R.string.authMobileNumberNotProvided)
    data object InternalServerError : AuthStateError(R.string.authInternalServerError)

    companion object {
        fun getError(status: B_2): AuthApiError {
            return when (status) {
                B_2.BAD_REQUEST -> BadRequest
                B_2.USER_NOT_FOUND -> UserNotFound
                B_2.INTERNAL_SERVER_ERROR -> InternalServerError
                else -> UnknownError
            }
        }
    }

}
