// Compose material: the exposed dropdown menu box's scope (an object private to material), in the shape its content
// lambda reads: the density (a), the menu's height (b) and the anchor's width (c), both in pixels.
package Q

import androidx.compose.ui.unit.Density
import androidx.compose.runtime.IntState

class N0_2(@JvmField val a: Density, @JvmField val b: IntState, @JvmField val c: IntState)
