// Ktor server: Application.mdcProvider, read before a failure is logged.
package app.http.application

import io.ktor.server.application.Application
import io.ktor.server.logging.MDCProvider
import io.ktor.server.logging.mdcProvider

object ApplicationChecks {
    fun verify(application: Application): MDCProvider = application.mdcProvider
}
