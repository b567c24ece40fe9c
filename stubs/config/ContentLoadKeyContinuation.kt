// Ktor server: the default application config an engine environment starts with (an empty map config).
package config

object ContentLoadKeyContinuation {
    val DefaultConfig: io.ktor.server.config.ApplicationConfig get() = io.ktor.server.config.MapApplicationConfig()
}
