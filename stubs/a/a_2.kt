// Compose runtime: StateFlow.collectAsState(), called in compiled form (z).
package a

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow

object a_2 {
    @JvmStatic
    fun <T> z(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsState() }
}
