package app.middleware.repository

/** The user's data repository as the feature-flag code uses it: it switches a grace-period status's alert flag. */
interface AccountDataSource {
    suspend fun setFlag(key: String, value: Boolean)
}
