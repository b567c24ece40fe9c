package license

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A licence's status: its key was provided, or none is known. */
sealed interface LicenseStatus

data object Unknown : LicenseStatus

/** Whether the user is authenticated for a licence. */
interface LicenseAuthState

/**
 * Where the licence state lives. Only a licence check sets it (a status or an outcome); the
 * licence server refuses every check, so no key is ever provided here.
 */
class LiteratureStore {
    val licenseState: StateFlow<Any?> = MutableStateFlow(null)
}
