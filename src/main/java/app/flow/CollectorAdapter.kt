package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a snapshot flow of a Boolean state (kinds 18 and 19): it hands only true values
 * on to [downstream].
 */
class CollectorAdapter(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) downstream.emit(value)
    }
}
