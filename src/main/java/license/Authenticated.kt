/*
 * Marks a license as authenticated and carries the license key.
 */
package license

data class Authenticated(val licenseKey: String) : LicenseAuthState
