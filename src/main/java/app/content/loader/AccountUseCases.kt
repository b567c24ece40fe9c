/*
 * Forwards account calls to an AccountRepository and adds no logic of its own, except that kind
 * decides between reading and refreshing preferences.
 */
package app.content.loader

import app.middleware.repository.AccountRepository
import app1001.common.domain.model.device.DeviceInfo

internal class AccountUseCases(
    val repository: AccountRepository,
    // Picks which preferences call getPreferences() forwards to.
    val kind: Int,
) {
    /**
     * Kind 1 reads the preferences; any other value, including 0 or a negative, refreshes them
     * instead.
     */
    suspend fun getPreferences() = when (kind) {
        1 -> repository.getPreferences()
        else -> repository.refreshPreferences()
    }

    suspend fun syncData(first: String?, second: String?, third: String?) =
        repository.syncPreferences(first, second, third)

    suspend fun checkStatus(deviceInfo: DeviceInfo?) = repository.checkStatus(deviceInfo)

    suspend fun getPlaylist(email: String?) = repository.getPlaylists(email)
}
