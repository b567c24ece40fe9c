// Compose foundation text (internal): the inline content of an annotated text (TextLayouts.InlineChildren: each inline
// child composed after the text) and the host of a selection container (SelectionHosts.SelectionHost: its content,
// which the selection manager follows), called in compiled form; the library keeps both internal.
package foundationtext

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import joins.callComposable
import selection.SelectionManager

object TextLayouts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun InlineChildren(text: AnnotatedString, children: List<*>, composer: Composer, changed: Int) = callComposable(composer) {
        for (child in children) (child as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0)
    }
}

object SelectionHosts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SelectionHost(manager: SelectionManager, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }
}
