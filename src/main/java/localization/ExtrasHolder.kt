package localization

import androidx.compose.ui.unit.LayoutDirection

/** The dictionary's texts with the direction they are laid out in. */
data class ExtrasHolder(val layoutDirection: LayoutDirection, val texts: Map<String, String>)
