package widgets

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import model.DescriptionConfig

/** A description cut to the config's lines; a tap hands on to [onClick], which opens or closes it. */
@Composable
fun ExpandableDescription(modifier: Modifier, description: String, config: DescriptionConfig, onClick: () -> Unit) {
    Text(
        description,
        modifier = modifier.clickable(onClick = onClick),
        color = Color.White.copy(alpha = 0.8f),
        maxLines = config.maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
