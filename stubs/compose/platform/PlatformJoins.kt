// Compose UI platform: the window's information (WindowInfoImpl; its focus as a state is joined in
// app/settings/ui/ComposerJoins.kt, beside its caller) and the locals a
// text field's cursor reads (CompositionLocals: LocalWindowInfo, and whether the cursor blinks, which Compose keeps
// internal: here it blinks unless a composition says otherwise).
package compose.platform

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo

typealias WindowInfoImpl = WindowInfo

object CompositionLocals {
    @JvmField val cursorBlinkEnabled = compositionLocalOf { true }
    @JvmField val windowInfo = LocalWindowInfo
}
