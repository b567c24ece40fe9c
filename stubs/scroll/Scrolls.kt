// Compose foundation: rememberScrollState() and Modifier.verticalScroll(state), called in compiled form.
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable

object Scrolls {
    @JvmStatic
    fun rememberState(composer: Composer): ScrollState = callComposable(composer) { rememberScrollState() }

    /**
     * Always enabled, not reversed, with the library's default fling behavior.
     */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
