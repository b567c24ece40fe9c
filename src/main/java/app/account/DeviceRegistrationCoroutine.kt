/*
 * Registers the device with the service, sending device info, package version and app release
 * version name.
 */
package app.account

import app1001.common.domain.model.device.DeviceInfo

class DeviceRegistrationCoroutine(
        private val repository: MiddlewareApi,
        private val deviceInfo: DeviceInfo,
) {
    suspend operator fun invoke() = runCatchingWithLog {
        // A failed version fetch falls back to an empty string instead of stopping registration.
        val packageVersion = repository.fetchPackageVersion().getOrNull().orEmpty()
        repository.service().registerDevice(
                deviceInfo,
                packageVersion,
                repository.configStore.appReleaseVersionName()
        )
    }
}
