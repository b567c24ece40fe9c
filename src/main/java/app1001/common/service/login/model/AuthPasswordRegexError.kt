/*
 * Translates a password-rule status into an error: only INTERNAL_SERVER_ERROR gets its own
 * singleton with a string resource message, and every other status yields UnknownError.
 */
package app1001.common.service.login.model

import ac.B_2
import tv.app1001.android.R

sealed class AuthPasswordRegexError(resMessage: Int) : AuthApiError(resMessage) {

    data object InternalServerError : AuthPasswordRegexError(R.string.authInternalServerError)

    companion object {
        fun getError(status: B_2): AuthApiError {
            return when (status) {
                B_2.INTERNAL_SERVER_ERROR -> InternalServerError
                else -> UnknownError
            }
        }
    }

}
