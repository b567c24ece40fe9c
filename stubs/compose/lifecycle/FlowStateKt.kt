// Compose runtime: StateFlow.collectAsState(), called in compiled form.
package compose.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow

object FlowStateKt {
    /**
     * Unlike the library's collectAsState, takes no context: always collects in the default.
     */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): State<Any?> = callComposable(composer) { flow.collectAsState() }
}
