/*
 * UI event carrying the changed telecom OTP code text.
 */
package app.main.actions

data class OnTelecomsOtpCodeChanged(val otpCode:String): UiEvent
