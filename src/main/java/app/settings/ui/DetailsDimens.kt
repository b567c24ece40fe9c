package app.settings.ui

import androidx.compose.ui.unit.dp

/** The details screens' spacing: the row padding, the gap above the action row and between its buttons. */
val DetailsHorizontalPadding = 16.dp
val ActionsTopPadding = 16.dp
val ActionsSpacing = 8.dp
