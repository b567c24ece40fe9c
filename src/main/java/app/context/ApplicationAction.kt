package app.context

import app.di.ComponentApplication
import app1001.core.context.ContextProvider

/**
 * The application's context for the view models; kind tells the uses apart.
 */
class ApplicationAction(val application: ComponentApplication, val kind: Int) : ContextProvider(application)
