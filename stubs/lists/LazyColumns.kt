// Compose foundation: LazyColumn called in compiled form with its defaults mask (as Ia.n_2.m); its content receives the
// list's scope as lazylist.ListScope.
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LazyColumns {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun column(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = Ia.n_2.m(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        { (content as (lazylist.ListScope) -> Any?).invoke(lazylist.ListScope(this)) }, composer, changed, defaults,
    )
}
