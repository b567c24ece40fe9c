package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/** A partner's auto-login token; null when it gave none. */
@Serializable data class AuthTokenResponse(val token: String? = null)
