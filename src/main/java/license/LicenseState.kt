package license

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/** Сколько ждать первого статуса лицензии */
val timeout = 60.seconds

/**
 * Ключ лицензии, если текущий статус — [Provided]
 */
val LiteratureStore.currentLicenseKey: String?
    get() = (licenseState.value as? Provided)?.licenseKey

/**
 * Дождаться первого установленного статуса лицензии в стейте [LiteratureStore];
 * по истечении [timeout] — [Unknown]
 */
suspend fun LiteratureStore.fetchState(): LicenseStatus =
    withTimeoutOrNull(timeout) {
        // Values that are not a LicenseStatus are skipped. If none arrives within 60 seconds,
        // Unknown is returned.
        licenseState.filterIsInstance<LicenseStatus>().first()
    } ?: Unknown
