// The matches schedule's view model (c_2) and state (d_2, the matches), as ScreenContentLambda kind 16 takes them. No
// file holds where the schedule comes from, and the backend serves none: it lists no match.
package f5

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class d_2(val matches: List<String> = emptyList())

class c_2 : A5.g_2() {
    private val state = MutableStateFlow(d_2())

    override fun e(): StateFlow<Any?> = state

    fun processEvent(event: Any?) = Unit
}
