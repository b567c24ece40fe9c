package player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import joins.callComposable
import playback.ControlsState
import presentation.PlayerUiState

/** The player's overlays in compiled form: the title while the controls show, and the controls' bar, whose tap hands on. */
object PlayerOverlays {
    fun info(state: PlayerUiState, controls: ControlsState, modifier: Modifier, composer: Composer, changed: Int) = callComposable(composer) {
        if (controls.visible) Text(state.title, modifier)
    }

    fun controls(modifier: Modifier, controls: ControlsState, onAction: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        Box(modifier.fillMaxWidth().clickable(onClick = onAction).padding(if (controls.visible) 24.dp else 8.dp))
    }
}
