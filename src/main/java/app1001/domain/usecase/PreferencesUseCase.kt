package app1001.domain.usecase

import app1001.data.preferences.UserDataRepository

/**
 * The user's preferences; its callers reach the repository directly.
 */
open class PreferencesUseCase(val repository: UserDataRepository)
