package app.account

import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.service.login.model.AuthPasswordRegexError
import io.ktor.client.plugins.ResponseException
import logging.runCatchingWithLog

/** The rules a new password must meet; a refused request fails with its AuthPasswordRegexError. */
suspend fun passwordRegexRules(repository: AuthRepository): Result<List<PasswordRegexRule>> = runCatchingWithLog {
    try {
        repository.authApi().passwordRules()
    } catch (e: ResponseException) {
        throw AuthPasswordRegexError.getError(e.response.status)
    }
}
