package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

/**
 * A rule a new password must meet: the password must contain a match of [regex]. [key] names the
 * rule's label (a string resource).
 */
@Serializable
data class PasswordRegexRule(val key: String, val regex: String) {
    fun isMetBy(password: String): Boolean = Regex(regex).containsMatchIn(password)
}
