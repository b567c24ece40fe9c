/*
 * Denied license result for the UI, with an optional message.
 */
package license

data class Denied(val message: String?) : LicenseUi()
