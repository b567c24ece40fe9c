package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import joins.callComposable
import theme.LocalAppColors

/**
 * The app's buttons and list row in compiled form. The buttons take the ten parameters of a material 3 button, of which
 * the screens give the tap and the content (a set bit of the defaults mask leaves a parameter at its default); the row
 * gives its modifier, its title and its trailing content.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object AppComponents {
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        IconButton(onClick, modifier ?: Modifier, if (defaults and 4 != 0) true else enabled) {
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }

    fun textButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            TextButton(onClick, modifier ?: Modifier, enabled ?: true) {
                (content as (RowScope, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
            }
        }

    fun listRow(
        modifier: Modifier?, overline: Any?, headline: Any, supporting: Any?, leading: Any?, colors: Any?, maxLines: Int,
        enabled: Boolean, shape: Any?, border: Any?, elevation: Float, containerColor: Long, contentColor: Long,
        supportingColor: Long, trailingColor: Long, trailing: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        ListItem(
            { (headline as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
            modifier ?: Modifier,
            trailingContent = (trailing as ((Composer, Int) -> Any?)?)?.let { { Row { it(currentComposer, 0) } } },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent, headlineColor = LocalAppColors.current.onSurface),
        )
    }
}
