// Compose foundation: LazyListState.
package list

typealias ListState = androidx.compose.foundation.lazy.LazyListState
