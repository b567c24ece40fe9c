/*
 * Draws a gallery's page indicator through callComposable on the caller's composer: one row of
 * round dots, one per entry of items, then a close button. The dot at selectedIndex takes the
 * theme's accent colour and the others its secondary text colour. Tapping a dot hands its index to
 * onSelect, and close calls onDismiss.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import joins.callComposable
import theme.AppColors

/** A gallery's indicator in compiled form: a dot per picture (a tap shows it; the shown one in the accent) and close. */
object GalleryIndicatorCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun galleryIndicator(selectedIndex: Int, items: List<*>, onDismiss: () -> Unit, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Only the list's size matters here: an empty list draws just the close button,
                // and a selectedIndex outside the indices highlights no dot.
                items.indices.forEach { index ->
                    val color = if (index == selectedIndex) AppColors.current.accent else AppColors.current.textSecondary
                    Box(Modifier.size(8.dp).background(color, CircleShape).clickable { onSelect(index) })
                }
                IconButton(onDismiss) { Icon(Icons.Filled.Close, null) }
            }
        }
}

typealias GalleryIndicatorKt = GalleryIndicatorCalls
