// The names the first-commit ClaimingModalContent calls, which no first-commit file holds.
package app.account.dialog

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** The colours of the partner dialogs: a dark surface with light text. */
object AppColors {
    val surface = Color(0xFF1F1F1F)
    val text = Color.White
}

/** A dialog's surface. */
@Composable
fun ModalSurface(modifier: Modifier, shape: CornerBasedShape, color: Color, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}

/** A dialog's main action, tagged [tag]. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier, tag: String) =
    app.ui.buttons.PrimaryButton(text, onClick, modifier, testTag = tag)

/** A dialog's other action, tagged [tag]. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier, tag: String) {
    OutlinedButton(onClick, modifier.testTag(tag)) { Text(text) }
}
