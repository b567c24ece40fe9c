// Compose UI window: DialogProperties, built as the rating prompt builds it (k1.m_2(2, 0, false, false)):
// no dismiss by back press or outside click, and the content's own width.
package k1

import androidx.compose.ui.window.DialogProperties

@Suppress("UNUSED_PARAMETER")
fun m_2(flags: Int, mask: Int, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean): DialogProperties =
    DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = false)
