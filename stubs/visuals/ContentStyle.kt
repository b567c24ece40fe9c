// Compose material 3: ProvideContentColorTextStyle (internal to the library), called in compiled form: the content
// runs with the content colour and the text style merged into the current one.
package visuals

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import joins.callComposable
import joins.color

object ContentStyle {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun provide(contentColor: Long, style: TextStyle, content: Function2<*, *, *>?, composer: Composer, changed: Int) =
        callComposable(composer) {
            val merged = LocalTextStyle.current.merge(style)
            CompositionLocalProvider(LocalContentColor provides color(contentColor), LocalTextStyle provides merged) {
                (content as ((Composer, Int) -> Any?)?)?.invoke(currentComposer, 0)
            }
        }
}
