package ui.components

import androidx.compose.runtime.Composable

/** The spinner shown while something loads. */
@Composable
fun LoadingIndicator() = loading.LoadingIndicator()
