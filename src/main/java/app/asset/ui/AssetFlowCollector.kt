/*
 * Reads state from the scope as a snapshot flow and transforms it with h0_2.m. The result is
 * collected through CollectorAdapter, and kind 0 makes the emitter run onCollected for every
 * value.
 */
package app.asset.ui

import Ve.h0_2
import X.T0_2
import androidx.compose.runtime.snapshotFlow
import app.flow.CollectorAdapter

suspend fun AssetFlowCollector(
    scope: T0_2,
    onCollected: () -> Unit,
) {
    val snapshots = snapshotFlow(StateSnapshotReader(scope, 0))
    val flow = h0_2.m(snapshots)
    val emitter = ActionEmitter(onCollected, 0)
    flow.collect(CollectorAdapter(emitter, 18))
}
