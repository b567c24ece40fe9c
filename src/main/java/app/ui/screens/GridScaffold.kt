package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The frame of a grid: its content in a box, tagged with [testTag] when one is given. */
@Composable
fun GridScaffold(
    modifier: Modifier,
    testTag: String?,
    propagateMinConstraints: Boolean,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        propagateMinConstraints = propagateMinConstraints,
    ) {
        content()
    }
}
