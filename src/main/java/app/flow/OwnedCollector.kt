package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a flow's first value (kind 6, TransformFlow's kind 3): it keeps the value in
 * [value], hands it on, then stops the upstream with an abort owned by [owner].
 */
class OwnedCollector(
    private val value: kotlin.jvm.internal.x_2,
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.value.element = value
        downstream.emit(value)
        throw We.a_2(owner)
    }
}
