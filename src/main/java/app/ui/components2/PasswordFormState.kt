package app.ui.components2

import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.service.login.model.AuthApiError

/** The screen's focus manager, as its buttons clear focus through it. */
typealias FocusManager = focus.FocusManager

/**
 * The new password as typed, each password rule with whether the password meets it, and the error
 * of the last try to set it.
 */
data class PreferenceState(
    val password: String = "",
    val ruleStates: List<Pair<PasswordRegexRule, Boolean>> = emptyList(),
    val error: AuthApiError? = null,
) {
    /** Continue needs a password that meets every rule. */
    val isContinueEnabled: Boolean get() = password.isNotEmpty() && ruleStates.all { it.second }
}
