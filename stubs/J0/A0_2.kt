// Compose UI platform: LocalSoftwareKeyboardController (A0_2.s) and SoftwareKeyboardController (t1_2).
package J0

import androidx.compose.ui.platform.LocalSoftwareKeyboardController

typealias t1_2 = androidx.compose.ui.platform.SoftwareKeyboardController

object A0_2 {
    @JvmField val s = LocalSoftwareKeyboardController
}
