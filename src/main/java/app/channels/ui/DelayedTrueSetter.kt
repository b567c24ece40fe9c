/*
 * Suspends for 100 milliseconds and then sets the held Boolean state to true, delaying whatever
 * observes it.
 */
package app.channels.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTrueSetter(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke(coroutineScope: CoroutineScope?) {
        delay(100L)
        visibleState.value = true
    }
}
