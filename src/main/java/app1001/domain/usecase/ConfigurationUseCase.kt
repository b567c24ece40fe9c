package app1001.domain.usecase

import app1001.domain.repository.ConfigurationRepository

/**
 * Fetches the app's configuration; its callers reach the repository directly.
 */
open class ConfigurationUseCase(val repository: ConfigurationRepository)
