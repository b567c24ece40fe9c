package app.main.actions

import app.util.DateFormats
import app.util.parseLocalDateTime
import app1001.data.preferences.PreferencesRepositoryImpl
import app1001.domain.usecase.SubscriptionUseCase
import source.LocalUserAuthDataSource
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update

// The grace-period check's names, joined to the view model's members.

/** The user's subscription, as the start loaded it. */
val MainViewModel.subscriptionState get() = mutableSubscription

/** Reloads the subscription; its data source keeps which alerts the user hid. */
class GracePeriodLoader(private val useCase: SubscriptionUseCase, val dataSource: LocalUserAuthDataSource) {
    suspend fun refresh() = useCase.refreshSubscription()
}

val MainViewModel.gracePeriodLoader: GracePeriodLoader
    get() = GracePeriodLoader(gracePeriodUseCase, (subscriptionStatusUseCase.repository as PreferencesRepositoryImpl).dataSource)

/** The subscription's end. */
val app1001.common.domain.model.subscription.Subscription.endDate: String get() = validUntil

/** An ISO date-time in the device's zone; null when empty or not a date. */
fun String.parseDate(): LocalDateTime? = runCatching { parseLocalDateTime(this) }.getOrNull()

/** Whole days from this time to [other]. */
fun LocalDateTime.daysBetween(other: LocalDateTime): Int = ChronoUnit.DAYS.between(this, other).toInt()

fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime): Boolean = isAfter(start) && isBefore(end)

/**
 * The start loads the signed-in user's subscription (the first-commit ActiveSubscriptionLoader's
 * work; that function is file-private), shows its partner and end date, then checks its grace period.
 */
suspend fun MainViewModel.loadActiveSubscription() {
    if (!userActivateContentUseCase.repository.localDataSource.isLoggedIn()) return
    subscriptionLoader.load().onSuccess { subscription ->
        subscriptionState.update { subscription }
        subscription.ispName?.let { ispName ->
            appUiState.update {
                it.copy(ispName = ispName, expiredTime = subscription.endDate.parseDate()?.format(DateFormats.displayDateFormatter).orEmpty())
            }
        }
        gracePeriodCheck()
    }
}
