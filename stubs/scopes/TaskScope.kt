// kotlinx.coroutines' CoroutineScope.
package scopes

typealias TaskScope = kotlinx.coroutines.CoroutineScope
