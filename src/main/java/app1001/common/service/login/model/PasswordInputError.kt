package app1001.common.service.login.model

/** What is wrong with a password the user typed twice. */
enum class PasswordInputError { PasswordsDoNotMatch, RulesNotMet }
