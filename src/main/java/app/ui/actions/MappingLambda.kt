/*
 * Adapts one incoming argument to the delegate's shape, chosen by kind: the argument may be
 * unpacked, converted, ignored or passed through before the delegate runs. Some branches drop the
 * delegate's result and return Unit instead.
 */
package app.ui.actions

import animation.AnimationFrame
import animation.ConverterRegistry
import animation.Converters
import defaults.DefaultBuilders
import focus.FocusStatus
import runtime.SnapshotValue
import snapshots.SnapshotGlobals
import snapshots.SnapshotHandle

/**
 * Single-argument lambda that forwards to [delegate]; [kind] selects how the
 * argument is adapted first.
 */
class MappingLambda(val kind: Int, val delegate: Any?) : (Any?) -> Any? {

    /**
     * Fixes kind 5, the animation-frame branch, which calls this two-argument function with the
     * frame's value and converted velocity.
     */
    constructor(function: (Any?, Any?) -> Any?) : this(5, function) {
        ConverterRegistry.defaultConverter
    }

    /**
     * Fixes kind 1, which ignores the argument and returns whatever the action returns.
     */
    constructor(action: () -> Any?) : this(1, action)

    override fun invoke(p1: Any?) : Any? = when(kind) {
        0 -> {
            val isActive = (p1 as FocusStatus).isActive()
            (delegate as (Boolean) -> Any?).invoke(isActive)
            Unit
        }
        1 -> {
            (delegate as () -> Any?).invoke()
        }
        2 -> {
            (delegate as (Any?) -> Any?).invoke(p1)
            // Runs after the delegate and receives the same argument.
            DefaultBuilders.base.invoke(p1)
            Unit
        }
        3 -> {
            // Integer division truncates, so 33,333,333 becomes 33.
            val milliseconds = (p1 as Number).toLong() / 1000000L
            (delegate as (Long) -> Any?).invoke(milliseconds)
        }
        4 -> {
            val snapshot = (delegate as (Any?) -> Any?).invoke(p1) as SnapshotHandle
            // The read, merge and write of openIds all happen under SnapshotGlobals.lock, so
            // another holder of that lock cannot slip in between the read and the write.
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.openIds = SnapshotGlobals.openIds.merge(snapshot.ids())
            }
            snapshot
        }
        5 -> {
            val frame = p1 as AnimationFrame
            val value = (frame.valueState as SnapshotValue).value
            ConverterRegistry.defaultConverter
            val converted = Converters.transform.invoke(frame.velocity)
            (delegate as (Any?, Any?) -> Any?).invoke(value, converted)
            Unit
        }
        else -> {
            (delegate as (Long) -> Any?).invoke((p1 as Number).toLong())
        }
    }
}
