package app.http.plugin

import app.http.PluginSettings

/** The Auth plugin's configuration block. */
abstract class AuthPluginConfig : (Any?) -> Unit

/** The callback plugin's configuration block, over its settings. */
class CallbackHandler(private val settings: PluginSettings, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) = Unit
}

/** The default-request plugin's configuration block, which keeps the defaults. */
enum class DefaultPluginConfigurer : (Any?) -> Unit {
    DEFAULT;

    override fun invoke(config: Any?) = Unit
}
