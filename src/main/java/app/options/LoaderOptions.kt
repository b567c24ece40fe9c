package app.options

import app1001.core.work.BackgroundScheduler
import state.StateHolder

/**
 * The background work's options; the settings screen's instances read the web-view configuration.
 */
class LoaderOptions @JvmOverloads constructor(val webViewConfig: StateHolder? = null) : BackgroundScheduler()
