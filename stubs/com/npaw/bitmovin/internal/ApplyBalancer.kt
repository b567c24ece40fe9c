// Stand-in for the NPAW Bitmovin plug-in's applyBalancer (com.npaw.bitmovin.internal, part of the plug-in no
// registry here serves): the player's requests, except those whose URL matches an ignored pattern, go through
// the balancer's local proxy (the first-commit getProxy and redirectToProxy). Without a balancer the
// configuration is handed back as it is.
package com.npaw.bitmovin.internal

import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback
import com.npaw.balancer.NPAWBalancer
import com.npaw.bitmovin.getProxy
import com.npaw.bitmovin.redirectToProxy
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture

internal fun applyBalancer(config: NetworkConfig, plugin: NPAWBalancer?, ignoreUrlPatterns: List<String>?): NetworkConfig {
    val engine = getProxy(plugin) ?: return config
    val previous = config.preprocessHttpRequestCallback
    return config.copy(preprocessHttpRequestCallback = PreprocessHttpRequestCallback { type, request ->
        val incoming = previous?.preprocessHttpRequest(type, request)?.get() ?: request
        if (ignoreUrlPatterns.orEmpty().any { Regex(it).containsMatchIn(incoming.url) }) CompletableFuture.completedFuture(incoming)
        else CompletableFuture.completedFuture(incoming.copy(url = runBlocking { incoming.url.redirectToProxy(engine) }))
    })
}
