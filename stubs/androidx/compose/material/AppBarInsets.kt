// Compose material's top app bar insets (private in the library's AppBar.kt, with these values): the title's start
// inset when the bar has no navigation icon, and the navigation icon's place (the bar's horizontal padding, 4.dp, off
// each), and ProvideTextStyle in compiled form.
package androidx.compose.material

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val TitleInsetWithoutIcon: Modifier = Modifier.width(16.dp - 4.dp)

val TitleIconModifier: Modifier = Modifier.fillMaxHeight().width(72.dp - 4.dp)

/** ProvideTextStyle called in compiled form. */
@Suppress("UNCHECKED_CAST")
fun ProvideTextStyle(value: androidx.compose.ui.text.TextStyle, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
    joins.callComposable(composer) {
        ProvideTextStyle(value) { (content as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) }
    }
