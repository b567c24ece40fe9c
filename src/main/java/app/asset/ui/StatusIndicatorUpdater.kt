/*
 * Passes both flags straight to StatusBadge in the same positional order.
 */
package app.asset.ui

import androidx.compose.runtime.Composable

@Composable
fun StatusIndicatorUpdater(fillMaxSize: Boolean, getName: Boolean) {
    StatusBadge(fillMaxSize, getName)
}
