// Compose UI platform, as compiled code consumes it: LocalDensity (Locals), LocalLayoutDirection (PlatformLocals),
// NoInspectorInfo (Inspectors) and the software keyboard controller (KeyboardHandle).
package platform

import androidx.compose.ui.platform.LocalDensity

object Locals {
    @JvmField val DENSITY = LocalDensity
}

/** Compose UI platform: LocalLayoutDirection. */
object PlatformLocals {
    @JvmField val direction = androidx.compose.ui.platform.LocalLayoutDirection
}

/** Compose UI platform: NoInspectorInfo, the inspector of a modifier that reports nothing. */
object Inspectors {
    @JvmField val none: (androidx.compose.ui.platform.InspectorInfo) -> Unit = androidx.compose.ui.platform.NoInspectorInfo
}

/** Compose UI platform: the software keyboard's controller. */
typealias KeyboardHandle = androidx.compose.ui.platform.SoftwareKeyboardController
