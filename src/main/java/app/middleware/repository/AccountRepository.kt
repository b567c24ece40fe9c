package app.middleware.repository

import app1001.common.domain.model.device.DeviceInfo

/** The account calls the account use cases make: the user's preferences, status and playlists. */
interface AccountRepository {
    suspend fun getPreferences(): Result<Any>

    suspend fun refreshPreferences(): Result<Any>

    suspend fun syncPreferences(first: String?, second: String?, third: String?): Result<Any>

    suspend fun checkStatus(deviceInfo: DeviceInfo?): Result<Any>

    suspend fun getPlaylists(email: String?): Result<Any>
}
