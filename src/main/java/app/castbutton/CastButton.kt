package app.castbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.caststate.CastButtonState
import app.navigation.HeaderStyle

/**
 * The header's cast button, over the pages. The header's style decides it: HeaderStyle.None, the one
 * style the main screen sets, draws none (the cast device is picked from the player).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CastButton(state: CastButtonState, modifier: Modifier, onClick: () -> Unit) {
    when (state.style) {
        HeaderStyle.None -> Unit
    }
}
