/*
 * Adapts the preferences page's back action into a no-argument click callback.
 */
package app.common

import app.preferences.ui.PreferenceActions

/** The preferences page's back. */
class ClickAction(private val actions: PreferenceActions, private val kind: Int) : () -> Unit {
    override fun invoke() = actions.back()
}
