// A library's registry of classes to load before start (DispatchTask kind 26): the class names it loads with a class
// loader, and callbacks, each loaded by its method's name or else run with the configuration.
package app.registry

import app.config.Config
import app.registry.errors.LoadException

class Lambda(val classNames: List<String>, val callbacks: List<(Config) -> Unit>) {
    val loaded = ArrayList<Class<*>>()

    companion object {
        @JvmStatic
        fun load(lambda: Lambda, name: String, loader: ClassLoader, config: Config) {
            val type = try {
                Class.forName(name.substringBeforeLast(".invoke"), false, loader)
            } catch (error: ClassNotFoundException) {
                throw LoadException(name, error)
            }
            lambda.loaded += type
            config.loaded += name
        }
    }
}
