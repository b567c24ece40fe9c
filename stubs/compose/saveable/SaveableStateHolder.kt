// Compose runtime saveable: SaveableStateHolder.
package compose.saveable

typealias SaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
