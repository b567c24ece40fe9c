/*
 * Turns off the grace period's flag when a status is given, then clears the status from the UI
 * state in every case.
 */
package app.main.actions

import app1001.common.domain.model.isp.GracePeriodStatus
import app.middleware.repository.AccountDataSource
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.refreshFeatureFlag(gracePeriodStatus: GracePeriodStatus?) {
    gracePeriodStatus?.let {
        (featureFlagHolder.repository as AccountDataSource).setFlag(it.flagKey, false)
    }
    appUiState.update { it.copy(gracePeriodStatus = null) }
}
