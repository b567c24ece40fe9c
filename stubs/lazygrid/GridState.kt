// Compose foundation: LazyGridState.
package lazygrid

typealias GridState = androidx.compose.foundation.lazy.grid.LazyGridState
