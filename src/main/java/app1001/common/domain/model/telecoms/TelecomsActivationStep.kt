/*
 * Steps of the telecom activation flow; the activation state starts at ELIGIBILITY_OFFER.
 */
package app1001.common.domain.model.telecoms

enum class TelecomsActivationStep {
    ELIGIBILITY_OFFER,
    OTP_VERIFICATION,
    SUCCESS
}
