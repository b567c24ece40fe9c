// Compose material under its shrunk names, called in compiled form: Typography and LocalTypography (H3_2, I3_2.b),
// IconButton (b1_2.a) and the content a ContentAlpha provider composes (W0_2, kind 3). Text is G3_2.kt, the colours and
// content locals MaterialLocals.kt and T_2.java.
package Q

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import joins.callComposable

typealias H3_2 = androidx.compose.material.Typography

object I3_2 {
    @JvmField val b = MaterialLocals.typography
}

object b1_2 {
    /** IconButton as a composable call names its parameters. */
    @androidx.compose.runtime.Composable
    fun a(onClick: () -> Unit, content: @androidx.compose.runtime.Composable () -> Unit) = IconButton(onClick, content = content)

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            IconButton(
                { (onClick as () -> Any?).invoke() },
                if (defaults and 0x2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 0x4 != 0) true else enabled,
            ) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
        }
}

/** The content of a ContentAlpha provider (kind 3): [content] itself. */
@Suppress("UNUSED_PARAMETER")
class W0_2(private val content: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
