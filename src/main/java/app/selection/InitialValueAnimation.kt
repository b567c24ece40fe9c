/*
 * Animates the Animatable to the fixed initialValue using SelectionHandleDefaults.HandleSpec;
 * invoke suspends until the animation ends or is cancelled, and the scope argument is not used.
 */
package app.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class InitialValueAnimation(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val initialValue: Offset
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(
            targetValue = initialValue,
            animationSpec = SelectionHandleDefaults.HandleSpec
        )
    }
}
