package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/** One favourite of svod/accounts/favorites. */
@Serializable
data class FavoriteItem(
    val id: String,
    val name: String = "",
    val image: String = "",
    val requiredPackage: Int = 0,
    val assettypeinternal: String = "",
    val assettypeexternal: String = "",
    val isFamilySafe: Boolean = true,
    val requiredConsentCode: String? = null,
    val reverseOrder: Boolean = false,
)
