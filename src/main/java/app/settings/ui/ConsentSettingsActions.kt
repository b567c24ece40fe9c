package app.settings.ui

/** What the consent settings page's user does: go back, or switch a partner's consent (its name). */
interface ConsentSettingsActions {
    fun back()
    fun toggle(partner: Any?)
}
