package password

/** The new password, its rules with whether each is met, and the error of the last try. */
typealias PasswordFormState = app.ui.components2.PreferenceState
