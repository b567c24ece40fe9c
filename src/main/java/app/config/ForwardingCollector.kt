package app.config

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands each value on to [downstream] (TransformFlow's kinds 0 and 1 build it with kinds 15 and 25). */
class ForwardingCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
