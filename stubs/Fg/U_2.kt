// The app's top bar pieces in compiled form: a back button (a, its click) and a top app bar (b) with its modifier,
// colours (0: the theme's), navigation icon, title, actions and elevation.
package Fg

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import joins.callComposable

object U_2 {
    @JvmStatic
    fun a(onBack: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        IconButton(onBack, Modifier.testTag("top_bar_back_button")) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        modifier: Modifier, backgroundColor: Long, contentColor: Long, navigationIcon: Any, title: String, actions: Any?,
        windowInsets: Any?, elevation: Long, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        TopAppBar(
            title = { Text(title) },
            modifier = modifier,
            navigationIcon = { (navigationIcon as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
        )
    }
}
