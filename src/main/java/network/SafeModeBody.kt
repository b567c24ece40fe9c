package network

import kotlinx.serialization.Serializable

/** The user's family (safe) mode, as svod/users/safe-mode reads and sets it. */
@Serializable
data class SafeModeBody(val enabled: Boolean)
