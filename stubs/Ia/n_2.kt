// Compose foundation: LazyColumn (m, o), called in compiled form with its defaults mask; the values whose bit
// is set take LazyColumn's defaults.
package Ia

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import joins.callComposable

object n_2 {
    /**
     * Each set bit of defaults takes the value LazyColumn itself defaults to; for example,
     * defaults 24 (8 and 16) gives reverseLayout false and Arrangement.Top. Compiled Compose uses
     * changed to skip unchanged calls, but this stub ignores changed.
     */
    @JvmStatic
    fun m(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: LazyListScope.() -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        val reverse = if (defaults and 8 != 0) false else reverseLayout
        LazyColumn(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            state = if (defaults and 2 != 0) rememberLazyListState() else state!!,
            contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
            reverseLayout = reverse,
            verticalArrangement = if (defaults and 16 != 0) (if (!reverse) Arrangement.Top else Arrangement.Bottom) else verticalArrangement!!,
            horizontalAlignment = if (defaults and 32 != 0) Alignment.Start else horizontalAlignment!!,
            flingBehavior = if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
            content = content,
        )
    }

    /** LazyColumn under its other shrunk name, with the same parameters. */
    @JvmStatic
    fun o(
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
    ) = @Suppress("UNCHECKED_CAST") m(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        content as LazyListScope.() -> Unit, composer, changed, defaults,
    )
}
