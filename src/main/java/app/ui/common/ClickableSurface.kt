package app.ui.common

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import joins.callComposable

/** The dialogs' text button, called in compiled form: [text] on a button tagged [testTag]; a tap runs [onClick]. */
object ClickableSurface {
    @Suppress("UNUSED_PARAMETER")
    fun Button(
        modifier: Modifier?, flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean,
        color1: Long, color2: Long, color3: Long, color4: Long,
        testTag: String, text: String, onClick: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        Button(onClick, (if (defaults and 1 != 0 || modifier == null) Modifier else modifier).testTag(testTag)) { Text(text) }
    }
}
