/*
 * Base of the serializable auth error hierarchy, where each error carries a string resource id for
 * its user-facing message.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable
import tv.app1001.android.R

@Serializable
sealed class AuthApiError(val resMessage: Int) : Exception("AuthApiError") {
  /**
   * Subclasses override this to pass format arguments along with the resource.
   */
  open val errorMessage: Pair<Int, Array<Any>>
    get() = Pair(resMessage, arrayOf())

  data object UnknownError : AuthApiError(R.string.authUnknownError)
}
