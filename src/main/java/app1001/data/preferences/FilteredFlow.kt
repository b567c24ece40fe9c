package app1001.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow without its first values, chosen by kind: kind 1 skips the first value, so only later
 * changes pass; any other kind passes every value.
 */
class FilteredFlow<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var skipped = 0
        upstream.collect { value ->
            if (skipped < kind) {
                skipped++
            } else {
                collector.emit(value)
            }
        }
    }
}
