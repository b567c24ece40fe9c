package app.cast.ui

import app.animation.AnimatableState
import kotlinx.coroutines.CoroutineScope

/** Relaunched on each progress change; calls [onComplete] once the animation is at its end. */
class CompletionEffect(
    private val onComplete: () -> Unit,
    private val animatable: AnimatableState,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (animatable.value >= 1f) {
            onComplete()
        }
    }
}
