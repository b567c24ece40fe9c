package config

import app1001.core.startup.AppInitializer

/**
 * A pair holder: the graph fills first and second, e.g. with a local and a middleware data source,
 * or with a preferences store and a flow combined from it.
 */
class ConfigRepository : AppInitializer() {
    var first: Any? = null
    var second: Any? = null
}
