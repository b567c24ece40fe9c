package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The profile page's entries, by their titles. */
class ProfileState(val entries: List<String> = emptyList())

/** An entry's tap, by its title. */
class ProfileEvent(val entry: String)

/** The profile page's view model: its entries' state, and each entry's tap handed on as an effect. */
class ProfileViewModel(entries: List<String> = emptyList()) : ViewModel() {
    val state: StateFlow<ProfileState> = MutableStateFlow(ProfileState(entries))
    private val mutableEffects = MutableSharedFlow<ProfileEvent>(extraBufferCapacity = 1)
    val effects: SharedFlow<ProfileEvent> = mutableEffects

    fun processEvent(event: ProfileEvent) {
        mutableEffects.tryEmit(event)
    }
}

/** The profile page: back, then its entries. */
@Composable
fun ProfileContent(state: ProfileState, onEvent: (ProfileEvent) -> Unit, onBackClick: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text("<", Modifier.clickable(onClick = onBackClick))
        state.entries.forEach { entry -> Text(entry, Modifier.clickable { onEvent(ProfileEvent(entry)) }) }
    }
}
