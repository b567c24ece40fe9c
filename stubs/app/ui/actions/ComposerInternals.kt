// Compose runtime internals that DispatchTask's kind 17 swaps and restores on a composer: ComposerImpl's change list
// writer (its change list and implicit root start), slot reader and node count overrides. The runtime keeps them
// private, so these hold them per composer.
package app.ui.actions

import androidx.compose.runtime.Composer
import app.changes.ChangeList
import app.dispatch2.SlotReader
import java.util.WeakHashMap

class ChangeListWriter {
    var changeList: ChangeList? = null
    var implicitRootStart: Boolean = true
}

private class ComposerInternals {
    val changeListWriter = ChangeListWriter()
    var reader: SlotReader? = null
    var nodeCountOverrides: Any? = null
    var nodeCountVirtualOverrides: Any? = null
}

private val internals = WeakHashMap<Composer, ComposerInternals>()

private val Composer.internal: ComposerInternals get() = synchronized(internals) { internals.getOrPut(this) { ComposerInternals() } }

val Composer.changeListWriter: ChangeListWriter get() = internal.changeListWriter

var Composer.reader: SlotReader?
    get() = internal.reader
    set(value) {
        internal.reader = value
    }

var Composer.nodeCountOverrides: Any?
    get() = internal.nodeCountOverrides
    set(value) {
        internal.nodeCountOverrides = value
    }

var Composer.nodeCountVirtualOverrides: Any?
    get() = internal.nodeCountVirtualOverrides
    set(value) {
        internal.nodeCountVirtualOverrides = value
    }
