package app1001.data.account

import app1001.common.domain.model.account.UserCredentials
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

    // The signed-in user's credentials as the backend has them now; they are stored too.
    suspend fun loadCredentials(): Result<UserCredentials>

    // Loads the account of the user [identifier] (the signed-in one) into the device's store; a
    // stored account is kept unless [forceRefresh].
    suspend fun loadAccount(identifier: String, forceRefresh: Boolean): Result<Unit>

    // Texts a new code to the phone: the telecom's activation code, or else the sign-in code.
    suspend fun resendOtp(phoneNumber: String, isTelecom: Boolean = true): Result<Unit>

    // Whether the alert about [name]'s grace period may show (the user did not hide it).
    suspend fun shouldShowGracePeriodAlert(name: String): Boolean
}
