@file:JvmName("BalancerLegacy")

package com.npaw.bitmovin

import com.bitmovin.player.api.network.NetworkConfig
import com.npaw.balancer.NPAWBalancer
import com.npaw.bitmovin.internal.applyBalancer

/**
 * Returns a [NetworkConfig] with NPAW Balancer applied to this configuration.
 *
 * @param npawPlugin Optional [NPAWBalancer] instance to use.
 * @param ignoreUrlPatterns A list of URL patterns that should be ignored by Balancer.
 * @return A [NetworkConfig] configured with the NPAW Balancer.
 */
fun NetworkConfig.getNetworkConfigLegacy(
    npawPlugin: NPAWBalancer? = null,
    ignoreUrlPatterns: List<String>? = null,
): NetworkConfig = applyBalancer(this, npawPlugin, ignoreUrlPatterns)

/**
 * Returns a [NetworkConfig] with NPAW Balancer applied to [baseConfig].
 *
 * @param baseConfig Base configuration.
 * @param ignoreUrlPatterns A list of URL patterns that should be ignored by Balancer.
 * @return A [NetworkConfig] configured with the NPAW Balancer.
 */
fun NPAWBalancer.getNetworkConfigLegacy(
    baseConfig: NetworkConfig,
    ignoreUrlPatterns: List<String>? = null,
): NetworkConfig = applyBalancer(baseConfig, this, ignoreUrlPatterns)

/**
 * Returns a new [NetworkConfig] with NPAW Balancer attached.
 *
 * @param ignoreUrlPatterns A list of URL patterns that should be ignored by Balancer.
 * @return A [NetworkConfig] configured with the NPAW Balancer.
 */
fun NPAWBalancer.getNetworkConfigLegacy(
    ignoreUrlPatterns: List<String>? = null,
): NetworkConfig = applyBalancer(NetworkConfigCompat.newNetworkConfig(), this, ignoreUrlPatterns)
