package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** A genre of the catalogue. */
@Serializable
data class Genre(val name: String = "") : java.io.Serializable
