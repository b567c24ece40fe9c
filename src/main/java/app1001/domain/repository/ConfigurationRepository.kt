package app1001.domain.repository

/**
 * Fetches the configuration from the backend into the settings store; each result tells whether
 * the fetch succeeded.
 */
interface ConfigurationRepository {
    suspend fun fetchApplicationConfiguration(): Result<Unit>

    suspend fun fetchMikaConfiguration(): Result<Unit>

    suspend fun fetchDictionary(): Result<Unit>
}
