// The panel the custom-environment information (EnvInfoContent) draws on (a_2.g): a dark rounded
// box, so that the panel's white text reads over the content under it.
package x7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object a_2 {
    @Composable
    fun g(content: @Composable () -> Unit) =
        Box(Modifier.background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(12.dp))) { content() }
}
