package ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A dialog's button in [colors] and [shape], drawn by [content]. */
@Composable
fun DialogButton(
    onClick: () -> Unit, modifier: Modifier, shape: Shape = MaterialTheme.shapes.small, colors: ButtonColors, content: @Composable RowScope.() -> Unit,
) = Button(onClick, modifier, shape = shape, colors = colors, content = content)
