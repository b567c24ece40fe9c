package app1001.ui.settings

import app1001.common.domain.model.cms.ApplicationConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A settings flow filtered by kind. Kind 2 drops the empty configuration, so whoever combines
 * it waits for a loaded one; any other kind passes every value.
 */
class SettingsFlow<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            when (kind) {
                2 -> if (value != ApplicationConfiguration.EMPTY) collector.emit(value)
                else -> collector.emit(value)
            }
        }
    }
}
