/*
 * Sends each collection of the wrapped flow through one of six collector setups, chosen by a fixed
 * integer given at construction; kinds 0 and 1 use the same forwarding collector with different
 * numeric arguments.
 */
package app.middleware.repository

import app.common.StatefulCollector
import app.config.ForwardingCollector
import app.flow.OwnedCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps [upstream]; [kind] selects the collector each collection goes through. */
class TransformFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any kind outside 0 to 4, negative ones included, falls to the last branch.
        when (kind) {
            0 -> upstream.collect(ForwardingCollector(collector, 15))
            1 -> upstream.collect(ForwardingCollector(collector, 25))
            2 -> upstream.collect(StatefulCollector(16, kotlin.jvm.internal.x_2(), collector))
            3 -> {
                // The collector stops the upstream early by throwing with this owner marker.
                val owner = Any()
                val ref = kotlin.jvm.internal.x_2()
                try {
                    upstream.collect(OwnedCollector(ref, 6, collector, owner))
                } catch (e: We.a_2) {
                    // Only an early stop carrying this collection's own marker is swallowed; one
                    // raised by another collection keeps propagating.
                    if (e.a !== owner) throw e
                }
            }
            4 -> upstream.collect(Ve.T_2(collector, 0))
            else -> upstream.collect(Ve.T_2(collector, 8))
        }
    }
}
