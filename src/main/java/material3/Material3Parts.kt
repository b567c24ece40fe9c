package material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Whether a panel is expanded. */
class PanelState(val expanded: Boolean = true)

/** A top bar in compiled form: its title and its actions. */
object AppBars {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun TopBar(title: Any, actions: Any, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.foundation.layout.Row {
            (title as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            (actions as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }
}

typealias AppBarKt = AppBars

/** ProvideTextStyle in compiled form: [content] with the text style given. */
object TextStyles {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun ProvideTextStyle(style: androidx.compose.ui.text.TextStyle, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        CompositionLocalProvider(androidx.compose.material3.LocalTextStyle provides style) {
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }
}

typealias TextStyleKt = TextStyles
