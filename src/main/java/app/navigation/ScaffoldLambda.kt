/*
 * Holds the Scaffold's snackbar host as a stored composable lambda. It shows snackbars from the
 * given SnackbarHostState above the navigation bar, using the default Material Snackbar.
 */
package app.navigation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val ScaffoldSnackbar: @Composable (SnackbarData) -> Unit = { snackBarData ->
    Snackbar(snackbarData = snackBarData)
}

/**
 * navigationBarsPadding keeps snackbars clear of the system navigation bar when content draws edge
 * to edge.
 */
val ScaffoldSnackbarHost: @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(
        hostState = it,
        modifier = Modifier.navigationBarsPadding(),
        snackbar = ScaffoldSnackbar,
    )
}
