package app1001.common.domain.model.subscription

sealed class EligibilityStatus {
    data object ELIGIBLE : EligibilityStatus()

    data object NOT_ELIGIBLE : EligibilityStatus()
}
