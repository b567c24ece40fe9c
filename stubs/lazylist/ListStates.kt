// Compose foundation: rememberLazyListState(), called in compiled form.
package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import joins.callComposable

object ListStates {
    @JvmStatic
    fun remember(composer: Composer): LazyListState = callComposable(composer) { rememberLazyListState() }
}
