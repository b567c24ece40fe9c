/*
 * Carries the device's make, system versions, ids, resolution and user agent as plain strings,
 * with its form factor as a DeviceType.
 */
package app1001.common.domain.model.device

data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val os: String,
    val osVersion: String,
    val sdkVersion: String,
    val deviceId: String,
    val secureId: String,
    val platform: String,
    val type: DeviceType,
    val resolution: String,
    val userAgent: String,
    val brand: String,
) {
    // The id analytics report the device by.
    val id: String get() = deviceId
}
