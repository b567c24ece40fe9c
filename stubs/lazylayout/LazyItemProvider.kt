// Compose foundation lazy layout: LazyLayoutItemProvider.
package lazylayout

typealias LazyItemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
