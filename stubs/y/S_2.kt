// Compose foundation gestures: FlingBehavior.
package y

typealias S_2 = androidx.compose.foundation.gestures.FlingBehavior
