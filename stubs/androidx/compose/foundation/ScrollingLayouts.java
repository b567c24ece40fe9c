// Compose foundation: the scrolling layout element (internal to foundation), built for ScrollingLayoutJoin.kt.
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

public final class ScrollingLayouts {
    private ScrollingLayouts() {}

    public static Modifier element(ScrollState scrollState, boolean reverseScrolling, boolean isVertical) {
        return new ScrollingLayoutElement(scrollState, reverseScrolling, isVertical);
    }
}
