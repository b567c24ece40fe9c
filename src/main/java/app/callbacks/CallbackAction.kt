package app.callbacks

import app.settings.ui.ConsentSettingsActions

/** The consent settings page's back. */
class CallbackAction(private val actions: ConsentSettingsActions, private val kind: Int) : () -> Unit {
    override fun invoke() = actions.back()
}
