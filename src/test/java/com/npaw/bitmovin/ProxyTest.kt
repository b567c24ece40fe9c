package com.npaw.bitmovin

import backend.BackendServer
import com.npaw.balancer.Balancer
import com.npaw.balancer.NPAWBalancer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The local proxy (Ktor on 127.0.0.1) forwards a player's request to the CDN the balancer chose. */
@RunWith(RobolectricTestRunner::class)
class ProxyTest {
    @Test
    fun aRequestThroughTheProxyReachesTheBalancersChosenCdn() {
        val backend = BackendServer().start()
        try {
            val plugin = NPAWBalancer(Balancer("${backend.baseUrl}balancer/decision"))
            val engine = getProxy(plugin)!!
            val url = runBlocking { "https://media.invalid/vod/movie-1/manifest.mpd?token=1".redirectToProxy(engine) }
            assertTrue(url.startsWith("http://127.0.0.1:") && url.endsWith("/https/media.invalid/443/vod/movie-1/manifest.mpd?token=1"))
            // cdn-a is unavailable, so the balancer's answer starts with cdn-b.
            assertEquals("cdn-b /vod/movie-1/manifest.mpd", URL(url).readText())
            // The balancer's proxy is started once.
            assertSame(engine, getProxy(plugin))
            engine.stop(0, 0)
        } finally {
            backend.stop()
        }
    }
}
