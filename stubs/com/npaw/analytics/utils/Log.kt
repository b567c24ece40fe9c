// Stand-in for the NPAW analytics module's logger, which no registry here serves.
package com.npaw.analytics.utils

object Log {
    fun com.npaw.shared.extensions.Log.getAnalytics(): com.npaw.shared.extensions.Log.Logger = logger

    private val logger = com.npaw.shared.extensions.Log.Logger("NpawAnalytics")
}
