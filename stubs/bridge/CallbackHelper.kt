// Stand-in for the analytics SDK's callback that resumes a waiting post: true once the event was posted, false
// when it failed.
package bridge

import events.ErrorCallback
import events.SuccessCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CallbackHelper(private val continuation: Continuation<Boolean>) : SuccessCallback, ErrorCallback {
    override fun onSuccess() = continuation.resume(true)
    override fun onError(error: Throwable) = continuation.resume(false)
}
