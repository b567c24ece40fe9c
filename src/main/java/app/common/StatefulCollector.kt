package app.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that remembers the last value it handed on in [previous] (kind 16, TransformFlow's
 * kind 2): a value equal to it is dropped, so the downstream sees each value once until it changes.
 */
class StatefulCollector(
    private val kind: Int,
    private val previous: kotlin.jvm.internal.x_2,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        if (started && previous.element == value) return
        started = true
        previous.element = value
        downstream.emit(value)
    }
}
