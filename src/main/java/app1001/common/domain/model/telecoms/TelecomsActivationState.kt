/*
 * Immutable snapshot of the telecom activation sheet, starting hidden at the eligibility offer
 * with nothing loading.
 */
package app1001.common.domain.model.telecoms

import app1001.common.domain.model.mika.MikaConfigurationResponse

/**
 * Update it with copy; timerValue starts at 120 and otpLength falls back to
 * MikaConfigurationResponse's default.
 */
data class TelecomsActivationState(
    val showTelecomSheet: Boolean = false,
    val currentStep: TelecomsActivationStep = TelecomsActivationStep.ELIGIBILITY_OFFER,
    val telecomName: String = "",
    val iconUrls: List<String> = emptyList(),
    val otpCode: String = "",
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
    val timerValue: Int = 120,
    val phoneNumberLastDigits: String = "",
    val otpLength: Int = MikaConfigurationResponse.TELCO_DEFAULT_OTP_LENGTH
)
