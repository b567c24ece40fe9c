package onboardingsteps

/** A step of the on-boarding, as its analytics reads it. */
interface OnboardingStepState

/** The option chosen at an on-boarding step (its value is the step's number). */
data class OnboardingSelection(val value: String) : OnboardingStepState, app.promo.PromoAction
