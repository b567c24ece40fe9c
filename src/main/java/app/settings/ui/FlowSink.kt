package app.settings.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * FlowOperator kind 10's collector: a value goes on to [downstream] only when its key ([selector])
 * differs from the last one passed, which [lastKey] tracks for one collection.
 */
class FlowSink(
    private val lastKey: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val selector: (Any?) -> Any?,
) : FlowCollector<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        val key = selector(value)
        if (started && lastKey.element == key) return
        started = true
        lastKey.element = key
        downstream.emit(value)
    }
}
