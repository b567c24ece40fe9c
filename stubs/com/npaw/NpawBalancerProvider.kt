// Stand-in for the NPAW balancer provider (com.npaw.NpawBalancerProvider), which no registry here
// serves: it holds the app's balancer plug-in, once one is set.
package com.npaw

import com.npaw.balancer.NPAWBalancer

object NpawBalancerProvider {
    private var instance: NPAWBalancer? = null

    @JvmStatic
    fun getInstance(): NPAWBalancer? = instance
}
