// The automatic sign-in link's view model (d_2, a shape: its state e(), its effects c, processEvent) and state (b_2).
// No file holds its sign-in by code, and the backend has none: an event only says it is loading.
package Xf

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

data class b_2(val isLoading: Boolean = false)

class d_2 : ViewModel() {
    private val state = MutableStateFlow(b_2())
    private val effects = MutableSharedFlow<Any>()

    fun e(): StateFlow<b_2> = state

    @JvmField
    val c: SharedFlow<Any> = effects

    fun processEvent(event: Any?) {
        state.value = b_2(isLoading = true)
    }

    data object Done
}
