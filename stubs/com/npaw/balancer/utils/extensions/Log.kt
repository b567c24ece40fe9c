// Stand-in for the NPAW balancer's logger, which no registry here serves.
package com.npaw.balancer.utils.extensions

object Log {
    val com.npaw.shared.extensions.Log.balancer: com.npaw.shared.extensions.Log.Logger
        get() = logger

    private val logger = com.npaw.shared.extensions.Log.Logger("NpawBalancer")
}
