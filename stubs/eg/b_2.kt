// The matches schedule's once-run effect (kind 2); nothing tells what it does, and it does nothing here.
package eg

import kotlinx.coroutines.CoroutineScope

class b_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
