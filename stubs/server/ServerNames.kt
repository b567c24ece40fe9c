// Ktor server: the application (its events' parameter), the embedded server holding it, and the application's
// events.
package server

import io.ktor.server.application.ApplicationStopping

typealias ClientConfig = io.ktor.server.application.Application
typealias EngineHost = io.ktor.server.engine.EmbeddedServer<*, *>

object ClientEvents {
    val stopping = ApplicationStopping
}
