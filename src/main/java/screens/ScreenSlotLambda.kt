package screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import joins.callComposable

/**
 * A screen's slot: kind 8 a text field's label, which reports its size to [second] (the border leaves its place open);
 * kind 20 a bottom sheet's content ([first]) over its sheet state.
 */
@Suppress("UNCHECKED_CAST")
class ScreenSlotLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            8 -> callComposable(composer) {
                val size = second as MutableState<Any?>
                Text(first as String, Modifier.onSizeChanged { size.value = androidx.compose.ui.geometry.Size(it.width.toFloat(), it.height.toFloat()) })
            }
            else -> (first as (Composer, Int) -> Any?).invoke(composer, 0)
        }
    }
}
