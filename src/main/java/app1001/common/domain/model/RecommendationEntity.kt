package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
class RecommendationEntity
