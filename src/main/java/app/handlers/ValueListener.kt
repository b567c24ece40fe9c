package app.handlers

import app.navigation.DetailsNavigator
import app.preferences.ui.PreferenceActions
import app.settings.ui.ConsentSettingsActions

/**
 * A page's value action: kind 5 switches a preference, 27 a partner's consent, 21 opens the route
 * given on the details page's navigator.
 */
class ValueListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> (target as PreferenceActions).toggle(value)
            27 -> (target as ConsentSettingsActions).toggle(value)
            else -> (target as DetailsNavigator).push(value as String)
        }
    }
}
