package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * The ISP detected for the current connection, with the URLs of its auto-login flow.
 */
@Serializable data class ISPResponse(
    val name: String?,
    val autoLoginUrl: String?,
    val getUserInfoUrl: String?,
)
