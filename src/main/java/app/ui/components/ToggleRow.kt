package app.ui.components

import androidx.compose.runtime.Composer
import app.ui.details.toggleRow

/** A setting's switch row (see app.ui.details.ToggleOptionRow), in compiled form. */
fun ToggleRow(
    enabled: Boolean, onEnable: () -> Unit, onDisable: () -> Unit, onToggle: (Boolean) -> Unit, visible: Boolean, composer: Composer, changed: Int,
) = toggleRow(enabled, onEnable, onDisable, onToggle, visible, composer, changed, 0)
