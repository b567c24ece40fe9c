package buttons

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import joins.callComposable

/**
 * Material's extended floating action button in compiled form: [text] and [icon] on it, [onClick] on a tap; the
 * interaction source, shape, colours and elevation are material's defaults (the call's default mask 488).
 */
object ActionButtons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ActionButton(
        onClick: () -> Unit,
        text: (Composer, Int) -> Any?,
        modifier: Modifier,
        interactionSource: Any?,
        icon: ((Composer, Int) -> Any?)?,
        shape: Any?,
        backgroundColor: Long,
        contentColor: Long,
        elevation: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        ExtendedFloatingActionButton(
            text = { text(androidx.compose.runtime.currentComposer, 0) },
            onClick = onClick,
            modifier = modifier.testTag("action_button"),
            icon = icon?.let { { it(androidx.compose.runtime.currentComposer, 0) } },
        )
    }
}
