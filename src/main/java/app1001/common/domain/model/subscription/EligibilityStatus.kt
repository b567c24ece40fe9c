package app1001.common.domain.model.subscription

sealed class EligibilityStatus
