/*
 * Decoded OTP verification result; absent fields mean failure and no link.
 */
package app1001.common.domain.model.telecoms

import kotlinx.serialization.Serializable

@Serializable
data class TelecomVerifyOtpResponse(
    val success: Boolean = false,
    val magicLink: String? = null
)
