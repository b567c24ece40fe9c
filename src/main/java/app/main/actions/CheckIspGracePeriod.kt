package app.main.actions

import app1001.common.domain.model.isp.GracePeriodStatus.ExpiredGracePeriod
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Looks up the ISP subscription and stores its name, expiry time and grace period alert.
 * The alert is set only when `now` is after the expiry time and the alert flag allows it.
 */
suspend fun MainViewModel.checkIspGracePeriod(now: LocalDateTime) {
    // On failure only a debug log is written and appUiState keeps its previous values.
    latestSubscriptionsLoader.load().onSuccess { subscriptionsResponse ->
        val isp = subscriptionsResponse.subscriptions?.firstOrNull { sub ->
            sub?.paymentMethod == "isp"
        }

        // When no subscription has payment method "isp", the UI state is left unchanged.
        if (isp != null) {
            val expiryTime = isp.expiryDate?.toLocalDateTime()
            val isp_name = isp.ispName.orEmpty()
            var gracePeriodStatus: ExpiredGracePeriod? = null

            if (now.isAfter(expiryTime)) {
                val gracePeriod = ExpiredGracePeriod(isp_name)
                // The alert flag is looked up by the key of the grace period built for this ISP
                // name.
                if (gracePeriodFlags.shouldShowGracePeriodAlert(gracePeriod.flagKey)) {
                    gracePeriodStatus = gracePeriod
                }
            }

            // gracePeriodAlert is written as null when not past expiry or the flag disallows it,
            // replacing any earlier alert.
            appUiState.update {
                it.copy(
                    ispName = isp_name,
                    expiryTime = isp.expiryDate.toString().toZonedDateTime().format(OriginsDateTimeFormat.SelectedFormatter),
                    gracePeriodAlert = gracePeriodStatus,
                )
            }
        }
    }.onFailure { exception ->
        Timber.d(exception)
    }
}
