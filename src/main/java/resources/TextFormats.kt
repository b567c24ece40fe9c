package resources

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import joins.callComposable

/** A text built from its format and arguments, in compiled form; [tag] names it for the tests. */
object TextFormats {
    fun format(format: String, tag: String, composer: Composer, args: Array<Any?>) = callComposable(composer) {
        Text(format.format(*args), Modifier.testTag(tag))
    }
}
