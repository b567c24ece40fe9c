// Compose UI: androidx.compose.ui.window.DialogProperties, built from the values compiled code passes: a dialog
// that is not dismissable ignores back presses and clicks outside.
package popup

import androidx.compose.ui.window.DialogProperties

fun PopupOptions(mask: Int, flags: Int, usePlatformDefaultWidth: Boolean, dismissable: Boolean): DialogProperties =
    DialogProperties(
        dismissOnBackPress = dismissable,
        dismissOnClickOutside = dismissable,
        usePlatformDefaultWidth = usePlatformDefaultWidth
    )
