/*
 * Fills the content area with a full-size surface that shows the no-internet title and description
 * whenever isConnected is false, and composes nothing while connected. The padding keeps the
 * surface inside the caller's insets, and the theme's background colour hides the page beneath it.
 */
package app.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.AppTheme
import tv.app1001.android.R

/** Over the pages while the device has no network: the no-internet message. */
@Composable
fun ContentOverlay(padding: PaddingValues, isConnected: Boolean) {
    // Returning before any composable call composes nothing, so a connected device shows the page
    // underneath unchanged.
    if (isConnected) return
    Surface(Modifier.fillMaxSize().padding(padding), color = AppTheme.colors.background, contentColor = AppTheme.colors.textPrimary) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.noInternetErrorTitle))
            Text(stringResource(R.string.noInternetErrorDescription))
        }
    }
}
