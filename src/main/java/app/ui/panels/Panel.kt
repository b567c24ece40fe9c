package app.ui.panels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.layout.PanelState
import joins.callComposable

/** A panel in compiled form: its content at [alignment] while it is open. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun Panel(state: PanelState, alignment: Alignment, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) { Box(Modifier.fillMaxSize(), contentAlignment = alignment) { if (state.open) (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }
