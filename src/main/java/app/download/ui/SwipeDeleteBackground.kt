/*
 * Provides the red layer shown behind a row while it is swiped away, and a measure block that lets
 * content extend vertically past its slot. The background puts a delete icon and label, centred in
 * a square of padding dp, at the trailing end. removeVerticalPadding has the signature
 * Modifier.layout takes, so it can be applied to any measured content.
 */
package app.download.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import tv.app1001.android.R

internal fun swipeDeleteBackground(
    padding: Float,
): @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // This square matches the card thumbnail's size, so the icon and label sit centred in the
        // same width.
        Column(
            modifier = Modifier.size(padding.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier)
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

// Measures the content taller by the padding on both sides and reports it without that padding.
internal fun removeVerticalPadding(
    padding: Float,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val paddingPx = padding.dp.roundToPx()
    val totalPadding = 2 * paddingPx
    val placeable = measurable.measure(constraints.offset(vertical = totalPadding))
    layout(placeable.width, placeable.height - totalPadding) {
        // Worked example: padding 8f at density 2 gives paddingPx 16 and totalPadding 32; the
        // child is measured with its height bounds raised by 32, reported 32 px shorter, and
        // placed 16 px up, so it overhangs by 16 px above and below.
        placeable.place(0, -paddingPx)
    }
}
