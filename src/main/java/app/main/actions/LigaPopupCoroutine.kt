/*
 * Logs an analytics event for how the promotion popup ended, then runs a preference update on the
 * preferences repository's dispatcher.
 */
package app.main.actions

import app.analytics.EventTracker
import app.config.PreferenceUpdateLambda
import app.config.PreferencesRepository
import app.json.AnalyticsRegistry
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.showLigaPopup(event: MainEvent.OnLaligaPromotionEvent) {
    // A close logs one event; every other outcome logs the got-it click.
    if (event.isClose) {
        AnalyticsRegistry.tracker().logEvent("la liga_popup_closed_phase 2")
    } else {
        AnalyticsRegistry.tracker().logEvent("got_it_liga_clicked")
    }
    val preferences = preferenceHolder.source.repository
    withContext(preferences.dispatcher, PreferenceUpdateLambda(2, null))
}
