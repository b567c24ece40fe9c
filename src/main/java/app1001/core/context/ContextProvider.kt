package app1001.core.context

import android.content.Context

/**
 * Hands the application context to classes that are built outside of Android components.
 */
open class ContextProvider(val context: Context)
