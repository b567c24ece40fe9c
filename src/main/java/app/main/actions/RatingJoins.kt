package app.main.actions

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The view model's events under the names the rating actions take them by. */
object MainEvent {
    typealias SubmitRating = app.main.actions.SubmitRating
    typealias OnLaligaPromotionEvent = app.main.actions.OnLaligaPromotionEvent
}

/** The signed-in user's id as the rating actions read it (state.value.content.value); empty when anonymous. */
class UserIdHolder(val state: StateFlow<UserIdContent>)

class UserIdContent(val content: State<String>)

/** Read on each call, so it holds the user signed in at that moment. */
internal val MainViewModel.userIdHolder: UserIdHolder
    get() = UserIdHolder(MutableStateFlow(UserIdContent(mutableStateOf(authState.value.userId))))
