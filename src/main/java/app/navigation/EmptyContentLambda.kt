package app.navigation

import androidx.compose.runtime.Composable

// Composable slot content that draws nothing.
val EmptyContentLambda: @Composable () -> Unit = {}
