// Compose foundation: rememberLazyListState() (a), called in compiled form.
package E

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import joins.callComposable

object L_2 {
    @JvmStatic
    fun a(composer: Composer): LazyListState = callComposable(composer) { rememberLazyListState() }
}
