// Kotlin coroutines: MutableStateFlow (a0_2) and its implementation StateFlowImpl (u0_2), where k is
// compareAndSet. The flows Ve.h0_2.c makes are of this type, so compiled code's casts hold.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package Ve

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

interface a0_2<T> : MutableStateFlow<T>

interface u0_2<T> : a0_2<T> {
    fun k(expect: T, update: T): Boolean = compareAndSet(expect, update)
}

/** A MutableStateFlow that compiled code can cast to u0_2; of() gives that view of a flow Kotlin code made. */
class StateFlowJoin<T> private constructor(flow: MutableStateFlow<T>, @Suppress("UNUSED_PARAMETER") view: Boolean) :
    u0_2<T>, MutableStateFlow<T> by flow {
    constructor(value: T) : this(MutableStateFlow(value), false)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> of(flow: MutableStateFlow<T>): u0_2<T> = flow as? u0_2<T> ?: StateFlowJoin(flow, true)
    }
}
