package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A card's watch progress, 0 to 1, as a thin bar over a faint track (the first-commit ProgressIndicatorContent). */
@Composable
fun WatchProgressIndicator(progress: Float, modifier: Modifier) =
    ProgressIndicatorContent(progress, modifier, Color.White.copy(alpha = 0.3f), Color(0xFFE53935), 4.dp)
