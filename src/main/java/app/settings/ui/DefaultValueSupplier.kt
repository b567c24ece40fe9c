/*
 * Returns a default value chosen by kind: Unit for kinds 0 to 2, a mutable state holding
 * Status.UNKNOWN for kind 6, and a mutable state holding false otherwise.
 */
package app.settings.ui

import androidx.compose.runtime.mutableStateOf

class DefaultValueSupplier(arity: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.Lambda<Any>(arity), kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call on a state kind creates a new state object, so callers sharing one supplier still
     * get separate states.
     */
    override fun invoke(): Any = when (kind) {
        0, 1, 2 -> Unit
        3, 4, 5, 7 -> androidx.compose.runtime.mutableStateOf(false)
        6 -> androidx.compose.runtime.mutableStateOf(app.status.Status.UNKNOWN)
        else -> androidx.compose.runtime.mutableStateOf(false)
    }
    /**
     * One shared instance per kind from 0 to 7; all take arity 0.
     */
    companion object {
        @JvmField val UNIT_SUPPLIER_0 = DefaultValueSupplier(0, 0)
        @JvmField val UNIT_SUPPLIER_1 = DefaultValueSupplier(0, 1)
        @JvmField val UNIT_SUPPLIER_2 = DefaultValueSupplier(0, 2)
        @JvmField val FALSE_STATE_0 = DefaultValueSupplier(0, 3)
        @JvmField val FALSE_STATE_1 = DefaultValueSupplier(0, 4)
        @JvmField val FALSE_STATE_2 = DefaultValueSupplier(0, 5)
        @JvmField val UNKNOWN_STATE = DefaultValueSupplier(0, 6)
        @JvmField val FALSE_STATE_3 = DefaultValueSupplier(0, 7)
    }
}
