package app.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences of [upstream] to the value of one preference, picked by [kind]; a missing
 * key gives its default ("" for the locale, 0 for the subscription type, false for the flags).
 */
class FlowEmitter(
    val upstream: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val preferences = value as Preferences
            collector.emit(
                when (kind) {
                    1 -> preferences[PreferencesRepository.LOCALE_KEY] ?: ""
                    2 -> preferences[PreferencesRepository.DOWNLOAD_ONLY_WIFI_KEY] ?: false
                    3 -> preferences[PreferencesRepository.SUBSCRIPTION_TYPE_KEY] ?: 0
                    4 -> preferences[PreferencesRepository.CAST_DIALOG_DISABLED_KEY] ?: false
                    5 -> preferences[PreferencesRepository.LALIGA_PROMOTION_SEEN_KEY] ?: false
                    6 -> preferences[PreferencesRepository.HIDE_ENDED_GRACE_PERIOD_KEY] ?: false
                    7 -> preferences[PreferencesRepository.ISP_SUBSCRIPTION_TYPE_KEY] ?: false
                    else -> throw AssertionError(kind)
                }
            )
        }
    }
}
