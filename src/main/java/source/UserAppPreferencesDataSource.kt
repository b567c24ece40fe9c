package source

interface UserAppPreferencesDataSource {
    /**
     * Clears the stored app preferences except the ones kept across users, such as the locale.
     */
    suspend fun syncLocale()
}
