// Compose UI platform: LocalDensity, as compiled code consumes it.
package platform

import androidx.compose.ui.platform.LocalDensity

object Locals {
    @JvmField val DENSITY = LocalDensity
}
