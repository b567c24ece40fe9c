package app.preferences

import androidx.lifecycle.ViewModel
import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import password.PasswordField
import app.content.loader.AccountAction
import app.content.loader.AccountQuery
import usecase.NetworkUseCase

/**
 * The view model ServiceProvider builds in case 17: the new-password form, whose actions
 * app.player.dispatch2.CallbackDispatcher kind 6 handles. Its page closes on the event
 * it sends (events).
 */
class PreferenceItem(
    val accountQuery: AccountQuery,
    val accountAction: AccountAction,
    val networkUseCase: NetworkUseCase,
) : ViewModel() {
    val mutableState = MutableStateFlow(PasswordFormState())
    val state: StateFlow<PasswordFormState> = mutableState
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

/** The form: the password typed and its field, each rule with whether it is met, continue's state. */
data class PasswordFormState(
    val selected: String = "",
    val item: PasswordField? = null,
    val items: List<Pair<PasswordRegexRule, Boolean>> = emptyList(),
    val enabled: Boolean = false,
    val submitted: Boolean = false,
    val error: PasswordInputError? = null,
)
