package app1001.common.domain.model.account

/**
 * The sign-in provider of the user's credentials.
 */
enum class Provider {
    UNKNOWN,
}
