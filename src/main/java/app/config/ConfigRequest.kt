package app.config

import kotlinx.coroutines.flow.Flow

/** A request for the configuration: the flow that gives it once loaded. */
class ConfigRequest(val flow: Flow<Any?>)
