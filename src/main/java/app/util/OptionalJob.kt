package app.util

/** The code-validation field's state: the code screen's (its code, and whether it was refused). */
typealias OptionalJob = otp.OtpState
