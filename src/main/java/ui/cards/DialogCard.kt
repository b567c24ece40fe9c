package ui.cards

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A dialog's card. */
@Composable
fun DialogCard(modifier: Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) = Surface(modifier, shape, color, content = content)
