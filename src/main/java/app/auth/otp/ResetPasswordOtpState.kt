package app.auth.otp

/** The reset-password code field's state: the code screen's (its code, and whether it was refused). */
typealias ResetPasswordOtpState = otp.OtpState
