/*
 * Uses the same pipeline as AssetFlowCollector, but with reader selector 1 and adapter code 19.
 * Kind 1 still runs onCollected on every collected value.
 */
package app.asset.ui

import Ve.h0_2
import X.T0_2
import androidx.compose.runtime.snapshotFlow
import app.flow.CollectorAdapter

suspend fun ProgressFlowCollector(
    scope: T0_2,
    onCollected: () -> Unit,
) {
    val snapshots = snapshotFlow(StateSnapshotReader(scope, 1))
    val flow = h0_2.m(snapshots)
    val emitter = ActionEmitter(onCollected, 1)
    flow.collect(CollectorAdapter(emitter, 19))
}
