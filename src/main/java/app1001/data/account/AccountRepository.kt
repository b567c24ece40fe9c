package app1001.data.account

import app1001.common.domain.model.device.DeviceInfo

/**
 * The logged-in user's account on the backend.
 */
interface AccountRepository {
    // Reloads the account of the logged-in user.
    suspend fun refreshAccount(): Result<Unit>

    // Registers this device to the user's account.
    suspend fun registerDevice(deviceInfo: DeviceInfo): Result<Unit>

    // Ends the session and clears the user's local data.
    suspend fun logout(): Result<Unit>

    // Deletes the signed-in user's account and clears the user's local data.
    suspend fun deleteAccount(): Result<Unit>
}
