// Compose material's text-field decoration slots as compiled code builds them: the label and placeholder slots
// (FieldSlots.labels), a slot's restart lambda (SlotLambda, kinds 1 and 3: the placeholder and the label) and the padded
// inner field (PaddedContentLambda).
package material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import joins.callComposable

object FieldSlots {
    /** Shows the given slots one after the other; a null slot shows nothing. */
    @Suppress("UNCHECKED_CAST")
    fun labels(first: Any?, second: Any?, composer: Composer, changed: Int) {
        (first as ((Composer, Int) -> Any?)?)?.invoke(composer, 0)
        (second as ((Composer, Int) -> Any?)?)?.invoke(composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
class SlotLambda(private val slot: Function2<*, *, *>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (slot as (Composer, Int) -> Any?).invoke(composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
class PaddedContentLambda(private val padding: PaddingValues, private val content: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Box(Modifier.padding(padding)) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
