package app.config

import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * The failure handler of a preferences flow: a store that cannot be read gives empty preferences,
 * so each value falls back to its default; any other failure is rethrown. kind only tells the
 * flows apart.
 */
class PreferenceMapper(
    val arity: Int,
    val kind: Int,
    continuation: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, failure: Throwable) {
        if (failure is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw failure
        }
    }
}
