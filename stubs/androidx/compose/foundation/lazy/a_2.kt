// Compose foundation: LazyItemScope under its shrunk name.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
