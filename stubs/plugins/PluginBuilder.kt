// Ktor server's plugin builder (internal to Ktor) as the merged ActionLambda fills it: the plugins it collects, each
// handler holding its plugin.
package plugins

class PluginBuilder {
    val plugins = ArrayList<PluginHandler>()
}

class PluginHandler(val plugin: Any?)
