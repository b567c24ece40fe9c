package app1001.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration

class DelayedActionLambda(
    val duration: Duration,
    val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    // Waits for the given duration, then runs the action once.
    override suspend fun invoke(p1: CoroutineScope) {
        // If the coroutine is cancelled during the delay, the action never runs.
        delay(duration)
        action.invoke()
    }
}
