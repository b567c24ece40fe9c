package app.selectors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** One field of a programme page's state as a flow: kind 6 its programme, 7 its channel. */
class StateSelector(private val state: StateFlow<app.program.ProgramDetailState>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        state.map { if (kind == 6) it.program else it.channel }.collect(collector)
}
