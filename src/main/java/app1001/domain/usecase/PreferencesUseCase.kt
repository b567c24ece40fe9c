package app1001.domain.usecase

import app1001.data.preferences.UserDataRepository

/**
 * The user's preferences; its callers reach the repository directly.
 */
open class PreferencesUseCase(val repository: UserDataRepository) {
    /** The one call of this use case's kind; a kind that has none fails. */
    open suspend fun dispatch(): Result<Unit> =
        Result.failure(UnsupportedOperationException("${javaClass.simpleName} has no call of its own"))
}
