// Compose UI platform: LocalSoftwareKeyboardController (A0_2.s), LocalDensity (A0_2.h),
// LocalGraphicsContext (A0_2.g), LocalLayoutDirection (A0_2.n) and
// SoftwareKeyboardController (t1_2).
package J0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

typealias t1_2 = androidx.compose.ui.platform.SoftwareKeyboardController

object A0_2 {
    @JvmField val s = LocalSoftwareKeyboardController
    @JvmField val h = LocalDensity
    @JvmField val g = LocalGraphicsContext
    @JvmField val n = LocalLayoutDirection
}
