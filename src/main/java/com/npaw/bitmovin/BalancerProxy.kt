package com.npaw.bitmovin

import com.npaw.balancer.Balancer
import proxy.Engine

/**
 * Holds a [Balancer] together with the [Engine] of its proxy.
 */
internal data class BalancerProxy(
  val balancer: Balancer,
  val engine: Engine,
)
