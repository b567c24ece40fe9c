// Kotlin coroutines: BufferOverflow's constants, as Java code reads them.
package Ue

import kotlinx.coroutines.channels.BufferOverflow

object a_2 {
    @JvmField val SUSPEND = BufferOverflow.SUSPEND
    @JvmField val DROP_OLDEST = BufferOverflow.DROP_OLDEST
    @JvmField val DROP_LATEST = BufferOverflow.DROP_LATEST
}
