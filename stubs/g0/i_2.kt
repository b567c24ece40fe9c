// Compose runtime saveable: SaveableStateRegistry.
package g0

typealias i_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
