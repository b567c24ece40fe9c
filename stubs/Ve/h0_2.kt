// Stands for kotlinx.coroutines.flow builders: c is MutableStateFlow(value) (a u0_2), j is combine of
// three flows, m is distinctUntilChanged.
package Ve

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

object h0_2 {
    @JvmStatic
    fun <T> c(value: T): u0_2<T> = StateFlowJoin(value)

    @JvmStatic
    fun <T1, T2, T3, R> j(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: suspend (T1, T2, T3) -> R,
    ): Flow<R> = combine(flow, flow2, flow3, transform)

    @JvmStatic
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
