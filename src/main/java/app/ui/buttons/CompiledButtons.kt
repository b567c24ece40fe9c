package app.ui.buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import joins.callComposable

/** An icon button whose arrow points to the end of the layout [direction] (back in right to left), in compiled form. */
@Suppress("UNUSED_PARAMETER")
fun DirectionalIconButton(onClick: () -> Unit, direction: LayoutDirection, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) {
        IconButton(onClick, modifier) { Icon(if (direction == LayoutDirection.Rtl) Icons.Filled.ArrowBack else Icons.Filled.ArrowForward, null) }
    }

/** A text button in compiled form. */
@Suppress("UNUSED_PARAMETER")
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { TextButton(onClick, modifier) { Text(text) } }
