// Compose foundation and UI under the names compiled-form screens use: LazyRow called in compiled form with its
// defaults mask (LazyRows.row; a value whose bit is set takes LazyRow's default) and Modifier.testTag (Tags).
package elements

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import joins.callComposable

object LazyRows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun row(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        val reverse = if (defaults and 8 != 0) false else reverseLayout
        LazyRow(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            state = if (defaults and 2 != 0) rememberLazyListState() else state!!,
            contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
            reverseLayout = reverse,
            horizontalArrangement = if (defaults and 16 != 0) (if (!reverse) Arrangement.Start else Arrangement.End) else horizontalArrangement!!,
            verticalAlignment = if (defaults and 32 != 0) Alignment.Top else verticalAlignment!!,
            flingBehavior = if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }
}

object Tags {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
