/*
 * Mirrors a snapshot value into an Animatable: snapshotFlow emits each time stateHolder.value
 * changes, and every emission launches a separate snapTo in the given scope, so collection keeps
 * going while a snap runs. invoke suspends until the collecting coroutine is cancelled; a
 * non-Offset value throws ClassCastException.
 */
package app.selection

import X.T0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlowCollectionEffect(
    private val stateHolder: T0_2,
    private val animatable: Animatable<Offset, AnimationVector2D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { stateHolder.value }
            .collect { value ->
                scope.launch {
                    animatable.snapTo(targetValue = value as Offset)
                }
            }
    }
}
