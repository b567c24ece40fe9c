package password

import app.preferences.PasswordFormState
import app1001.common.domain.model.login.PasswordRegexRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** The new-password form's view model (ServiceProvider's case 17), by the name its action handler gives it. */
typealias PreferenceItem = app.preferences.PreferenceItem

/** The typed password field. */
class PasswordField(val name: StateFlow<String>)

/** The password was typed. */
class PreferenceSelect(val item: PasswordField)

/** Continue was tapped. */
data object PreferenceToggle

/** Each password rule with whether [password] meets it. */
object Matcher {
    fun match(password: String, rules: List<Pair<PasswordRegexRule, Boolean>>): List<Pair<PasswordRegexRule, Boolean>> =
        rules.map { (rule, _) -> rule to rule.isMetBy(password) }
}

/** Continue with a password that meets the rules: the form is submitted. */
class PreferenceCheck(private val form: PreferenceItem, private val state: PasswordFormState, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = form.mutableState.update { it.copy(submitted = true, error = null) }
}
