// Ktor server: ApplicationEnvironment, ResponseAlreadySentException, and the failure-logging block that
// logError(call, cause) runs (environment.logFailure(call, cause), which app.cast.logRequestFailure holds).
package app.server

import app.cast.logRequestFailure
import io.ktor.server.application.PipelineCall

typealias ServerEnvironment = io.ktor.server.application.ApplicationEnvironment

typealias ResponseAlreadySent = io.ktor.server.engine.BaseApplicationResponse.ResponseAlreadySentException

class FailureLogging(private val call: PipelineCall, private val cause: Throwable, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        logRequestFailure(call.application.environment, call, cause)
    }
}
