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

/** A MutableStateFlow that compiled code can cast to u0_2. */
class StateFlowJoin<T>(value: T) : u0_2<T>, MutableStateFlow<T> by MutableStateFlow(value)
