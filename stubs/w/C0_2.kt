// Compose foundation: ScrollState under its shrunk name, with its interaction source (c) and its saver (i).
// It scrolls as the ScrollState it holds (state), which the scrolling layout reads.
package w

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.saveable.Saver

class C0_2 private constructor(@JvmField val state: ScrollState) : ScrollableState by state {
    constructor(initial: Int) : this(ScrollState(initial))

    @JvmField
    val c: MutableInteractionSource = MutableInteractionSource()

    companion object {
        @JvmField
        val i: Saver<C0_2, Int> = Saver(save = { it.state.value }, restore = { C0_2(it) })
    }
}
