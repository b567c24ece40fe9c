// Stands for kotlin.coroutines' CoroutineContext.plus: m(a, b) is a + b.
package kg

import kotlin.coroutines.CoroutineContext

object t_2 {
    @JvmStatic
    fun m(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a.plus(b)
}
