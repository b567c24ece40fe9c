package app1001.data.preferences

import app.main.actions.MainViewModel
import app.main.actions.refreshAuthAndTelecoms
import app.main.actions.refreshRating
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Keeps the main view model in step with a user data flow, chosen by kind, and passes each value
 * on:
 * - 2: the login state changed (a Boolean): the session, the safe mode, the subscription, the
 *   telecom offer, the onboarding decision and the rating prompt are refreshed for the new user.
 * - 3: the content rating prompt (a Boolean): nothing to sync, the value passes on.
 * - 4: whether the user hid the ended grace period alert (a Boolean): a hidden alert clears the
 *   grace period status.
 */
class StateSyncFlow(
    private val upstream: Flow<*>,
    private val viewModel: MainViewModel,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                2 -> {
                    // A sign-in loads the user's session, family mode, subscription and telecom
                    // offer; a sign-out reads the family mode again.
                    if (value == true) {
                        viewModel.refreshAuthAndTelecoms()
                    } else {
                        viewModel.refreshSafeModeAccess(viewModel.safeModeState.value.activateSafeMode)
                    }
                    viewModel.updateOnboardingState()
                    viewModel.refreshRating()
                }

                4 -> if (value == true) {
                    viewModel.mutableUiState.update { it.copy(gracePeriodStatus = null) }
                }
            }
            collector.emit(value)
        }
    }
}
