/*
 * Maps a fixed integer id to one action on a shared MutableState, and invoke may run any number of
 * times. Writing branches return Unit. Reading branches return the cast state value or an object
 * built from it.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/**
 * Parameterless action bound to one state: most ids store a fixed boolean,
 * the others read the state or build an object from its value.
 */
class StateSetterAction(
    val state: MutableState<Any?>,
    val actionId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val h = state
        return when (actionId) {
            // Ids 1, 5, 9, 19, 22, 25, 26 and any unlisted id, including negative ones, write
            // true. Ids 0, 6 to 8, 10, 13 to 16, 20, 21, 23, 24, 27 and 28 write false.
            0 -> { h.value = false; Unit }
            1 -> { h.value = true; Unit }
            2 -> E.l_2(state.value as wd.k_2)
            3 -> F.h_2(state.value as wd.k_2)
            4 -> (state.value as Function0<*>).invoke() as LazyLayoutItemProvider
            5 -> { h.value = true; Unit }
            6 -> { h.value = false; Unit }
            7 -> { h.value = false; Unit }
            8 -> { h.value = false; Unit }
            9 -> { h.value = true; Unit }
            10 -> { h.value = false; Unit }
            // The cast is to a nullable List, so a null state value returns null.
            11 -> (h as State<*>?)?.value as List<*>?
            12 -> h.value as Boolean
            13 -> { h.value = false; Unit }
            14 -> { h.value = false; Unit }
            15 -> { h.value = false; Unit }
            16 -> { h.value = false; Unit }
            // Id 17 flips the stored Boolean and throws if the state holds null or a non-Boolean.
            17 -> { h.value = !(state.value as Boolean); Unit }
            18 -> h.value as State<*>
            19 -> { h.value = true; Unit }
            20 -> { h.value = false; Unit }
            21 -> { h.value = false; Unit }
            22 -> { h.value = true; Unit }
            23 -> { h.value = false; Unit }
            24 -> { h.value = false; Unit }
            25 -> { h.value = true; Unit }
            26 -> { h.value = true; Unit }
            27 -> { h.value = false; Unit }
            28 -> { h.value = false; Unit }
            else -> { h.value = true; Unit }
        }
    }
}
