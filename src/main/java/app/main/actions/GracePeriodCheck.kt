/*
 * Decides which grace-period alert, if any, to show for the active subscription's ISP. The choice
 * depends on where the current time falls around the subscription end date.
 */
package app.main.actions

import app1001.common.domain.model.isp.GracePeriodStatus
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.gracePeriodCheck() {
    val now = LocalDateTime.now(ZoneId.systemDefault())
    val ispName = subscriptionState.value.ispName.orEmpty()
    val endDate = subscriptionState.value.endDate.orEmpty().parseDate() ?: return
    // The window runs from three days before the end date to fourteen days after it; for example,
    // an end on day 20 gives a start on day 17 and a grace ending on day 34.
    val startDate = endDate.minusDays(3)
    val graceEnding = endDate.plusDays(14)

    if (ispName.isNotEmpty()) {
        val status =
            when {
                now.isEqual(startDate) || (now.isAfter(startDate) && now.isBefore(endDate)) ->
                    GracePeriodStatus.BeforeExpiration(now.daysBetween(endDate), ispName)

                now.isEqual(endDate) || now.isBetween(endDate, graceEnding) ->
                    GracePeriodStatus.ActiveGracePeriod(now.daysBetween(graceEnding), ispName)

                now.isEqual(graceEnding) || now.isAfter(graceEnding) ->
                    GracePeriodStatus.ExpiredGracePeriod(ispName)

                else -> {
                    // Before the window, grace-period data is refreshed only when daysBetween
                    // reports more than 14 days to the end date, and the function then exits
                    // without an alert.
                    if (now.daysBetween(endDate) > 14) {
                        gracePeriodLoader.refresh()
                    }
                    return
                }
            }

        val shouldShow = gracePeriodLoader.dataSource.shouldShowGracePeriodAlert(status.flagKey)

        if (shouldShow) {
            appUiState.update { it.copy(gracePeriodStatus = status) }
        }
    }
}
