// Stands for Compose UI's InspectableValue (its valueOverride).
package J0

typealias M0_2 = androidx.compose.ui.platform.InspectableValue
