// Compose foundation's LazyListScope, under the names compiled code gives it.
package lazy

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

typealias LazyListContent = androidx.compose.foundation.lazy.LazyListScope
