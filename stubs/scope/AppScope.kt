// Stand-in for the analytics SDK's scope: the coroutine scope its work runs in.
package scope

typealias AppScope = kotlinx.coroutines.CoroutineScope
