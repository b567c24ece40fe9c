// The configuration the registry's callbacks are run with, and the names it has loaded.
package app.config

class Config {
    val loaded = ArrayList<String>()
}
