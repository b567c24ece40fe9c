// Compose runtime: StateFlow.collectAsState(), called in compiled form.
package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow

object FlowStates {
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        callComposable(composer) { flow.collectAsState() }
}
