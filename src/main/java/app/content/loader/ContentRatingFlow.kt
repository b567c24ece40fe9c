package app.content.loader

import app.config.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A preference the content loaders key their content by; kind 0 is the user's language, which keys
 * the recommendations.
 */
class ContentRatingFlow(private val preferences: PreferencesRepository, private val kind: Int) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        preferences.localeFlow.collect { collector.emit(it as String) }
    }
}
