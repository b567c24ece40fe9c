// Stand-in for the NPAW balancer provider (com.npaw.NpawBalancerProvider), which no registry here
// serves: it holds the app's balancer plug-in while the NPAW plug-in runs. The balancer asks its
// decisions of the server [server] names when the plug-in starts (null stands for NPAW's own, which
// can't be reached from here: then no balancer is set).
package com.npaw

import com.npaw.balancer.Balancer
import com.npaw.balancer.NPAWBalancer

object NpawBalancerProvider {
    var server: () -> String? = { null }

    private var instance: NPAWBalancer? = null

    @JvmStatic
    fun getInstance(): NPAWBalancer? = instance

    internal fun start() {
        instance = server()?.let { NPAWBalancer(Balancer(it.trimEnd('/') + "/balancer/decision")) }
    }

    internal fun stop() {
        instance?.balancer?.destroy()
        instance = null
    }
}
