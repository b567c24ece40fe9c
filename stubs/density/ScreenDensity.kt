// Compose UI unit: Density.
package density

typealias ScreenDensity = androidx.compose.ui.unit.Density
