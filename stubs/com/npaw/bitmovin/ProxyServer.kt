// Ktor 2's embeddedServer(factory, connector, watchPaths, module), which gave the engine, joined to
// Ktor 3's embedded server: the engine it gives starts and stops the whole server.
package com.npaw.bitmovin

import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.EngineConnectorConfig

internal fun embeddedServer(factory: CIO, connector: EngineConnectorConfig, watchPaths: List<String>, module: Application.() -> Unit): ApplicationEngine =
    ServerEngine(io.ktor.server.engine.embeddedServer(factory, connector.port, connector.host, watchPaths, module))

private class ServerEngine(private val server: EmbeddedServer<*, *>) : ApplicationEngine by server.engine {
    override fun start(wait: Boolean): ApplicationEngine = apply { server.start(wait) }

    override fun stop(gracePeriodMillis: Long, timeoutMillis: Long) = server.stop(gracePeriodMillis, timeoutMillis)
}
