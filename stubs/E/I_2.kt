// Compose foundation: LazyListState.
package E

typealias I_2 = androidx.compose.foundation.lazy.LazyListState
