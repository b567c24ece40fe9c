// Compose foundation: LazyLayoutItemProvider, what a lazy layout's item provider lambda gives.
package G

typealias K_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
