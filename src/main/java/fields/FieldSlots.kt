package fields

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composer
import joins.callComposable

/** A text field's slots: the phone's leading icon, and a label (kind 0: its text). */
object FieldSlots {
    @JvmField
    val leadingIcon: (Composer, Int) -> Unit = { composer, _ -> callComposable(composer) { Icon(Icons.Filled.Phone, null) } }
}

@Suppress("UNUSED_PARAMETER")
class LabelLambda(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) { Text(text) }
}
