// Ktor server: the application (its events' parameter), the embedded server holding it, and the application's
// events.
package server

import io.ktor.server.application.ApplicationStopping

typealias ClientConfig = io.ktor.server.application.Application
typealias EngineHost = io.ktor.server.engine.EmbeddedServer<*, *>

object ClientEvents {
    val stopping = ApplicationStopping
}

/** Ktor server's engine environment builder (its config, logger, modules, watch paths and connectors). */
class ApplicationEnvironment {
    var config: io.ktor.server.config.ApplicationConfig = io.ktor.server.config.MapApplicationConfig()
    var logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger("ktor.application")
    var modules: List<*> = emptyList<Any?>()
    val watchers = ArrayList<Any?>()
    val classLoader = ArrayList<EngineConnector>()
}

typealias EngineConnector = io.ktor.server.engine.EngineConnectorConfig
