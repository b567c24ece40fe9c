// Kotlin coroutines: CoroutineScope.
package app.coroutine

typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
