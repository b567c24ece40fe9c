// Compose foundation gestures: Orientation.
package y

typealias l0_2 = androidx.compose.foundation.gestures.Orientation
