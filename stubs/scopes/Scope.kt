// Kotlin coroutines: CoroutineScope.
package scopes

typealias Scope = kotlinx.coroutines.CoroutineScope
