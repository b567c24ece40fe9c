// ConstraintLayout for Compose (an Android library no registry here serves): the layout with its content
// stacked in a box, as unconstrained children are placed at its start.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
