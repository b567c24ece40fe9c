/*
 * Counts the telecom activation timer down by one each second until it reaches zero, then cancels
 * telecomsTimerJob. An inactive scope stops it early without cancelling.
 */
package app.main.actions

import app1001.common.domain.model.telecoms.TelecomsActivationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun MainViewModel.telecomActivationCountdown(scope: CoroutineScope) {
    if (!scope.isActive) return

    // For example, a timerValue of 2 waits, drops to 1, waits, drops to 0 and stops.
    if (telecomsActivationState.value.timerValue > 0) {
        delay(1000L)

        while (true) {
            telecomsActivationState.update { state ->
                state.copy(timerValue = state.timerValue - 1)
            }

            if (!scope.isActive) return

            if (telecomsActivationState.value.timerValue <= 0) {
                break
            }

            delay(1000L)
        }
    }
    telecomsTimerJob?.cancel()
}
