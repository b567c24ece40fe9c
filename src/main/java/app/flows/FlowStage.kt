package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * A flow step over [upstream]: with a catching handler (a (collector, cause) block) its failures go
 * to it; kind 12 hands each value to [step] (a (value) block) on the way.
 */
@Suppress("UNCHECKED_CAST")
class FlowStage(private val upstream: Flow<Any?>, private val step: Any, private val kind: Int) : Flow<Any?> {
    constructor(upstream: Flow<Any?>, handler: Any) : this(upstream, handler, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        12 -> upstream.onEach { (step as suspend (Any?) -> Unit)(it) }.collect(collector)
        else -> upstream.catch { (step as suspend (FlowCollector<Any?>, Throwable) -> Unit)(this, it) }.collect(collector)
    }
}
