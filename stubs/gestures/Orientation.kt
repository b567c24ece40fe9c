// Compose foundation's scroll orientation.
package gestures

typealias Orientation = androidx.compose.foundation.gestures.Orientation
