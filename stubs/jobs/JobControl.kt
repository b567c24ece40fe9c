// kotlinx.coroutines: cancelling a scope's job, with a cause or none.
package jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

object JobControl {
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
