package license

/**
 * Статус: ключ лицензии предоставлен
 *
 * @property licenseKey ключ лицензии
 */
data class Provided(val licenseKey: String) : LicenseStatus
