package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

@Serializable
sealed class EligibilityStatus {
    data object ELIGIBLE : EligibilityStatus()

    data object NOT_ELIGIBLE : EligibilityStatus()
}
