// Compose foundation's LazyListScope.
package lists

typealias ListBuilderScope = androidx.compose.foundation.lazy.LazyListScope
