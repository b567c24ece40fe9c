// Compose foundation: Modifier.background(color, shape) (b), with the color packed as compiled code passes it, and
// Modifier.background(brush) (a); the scrolling container (j: clipped and scrollable; no overscroll unless one is
// given); Modifier.clickable in its default-arguments form (e: enabled and the click label take their defaults where
// their mask bits are set).
package androidx.compose.foundation

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Suppress("ClassName")
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        enabled: Boolean,
        reverseScrolling: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
        useLocalOverscrollFactory: Boolean,
        overscrollEffect: OverscrollEffect?,
        bringIntoViewSpec: BringIntoViewSpec?,
    ): Modifier = modifier.clipScrollableContainer(orientation)
        .scrollable(state, orientation, overscrollEffect, enabled, reverseScrolling, flingBehavior, interactionSource, bringIntoViewSpec)

    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled || mask and 1 != 0, if (mask and 2 != 0) null else onClickLabel, onClick = onClick)
}
