package com.npaw.bitmovin

import com.npaw.NpawBalancerProvider
import com.npaw.balancer.Balancer
import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.balancer.utils.extensions.await
import com.npaw.shared.extensions.Log
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.NullBody
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EngineConnectorBuilder
import io.ktor.server.engine.EngineConnectorConfig
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.path
import io.ktor.server.request.uri
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.util.pipeline.PipelinePhase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import java.util.Collections

/**
 * Pairs balancers with their running engines; the wrapper synchronizes each single list call.
 */
private val balancerProxies = Collections.synchronizedList(mutableListOf<BalancerProxy>())

/**
 * This function creates the [ApplicationEngine]
 * (Responsible for converting requests from the original manifest in its forms)
 */
internal fun getProxy(plugin: NPAWBalancer? = null): ApplicationEngine? {

    // Stops and removes engines for destroyed balancers, but keeps one that belongs to the
    // requested plugin's balancer.
    balancerProxies.retainAll { proxy ->
        val keep = !proxy.balancer.destroyed || proxy.balancer == plugin?.balancer
        if (!keep) proxy.engine.stop(0, 0)
        keep
    }

    // Falls back to the provider's shared instance and returns null when neither source supplies a
    // balancer.
    val actualBalancer: Balancer = plugin?.balancer ?: NpawBalancerProvider.getInstance()?.balancer ?: return null

    val existingProxy = balancerProxies.firstOrNull { it.balancer == actualBalancer }
    if (existingProxy != null) return existingProxy.engine

    val engine = embeddedServer(
        CIO,
        EngineConnectorBuilder().apply {
            // Port 0 lets the OS choose a free port; the real port is read later through
            // resolvedConnectors.
            port = 0
            host = "127.0.0.1"
        },
        watchPaths = emptyList()
    ) {
        proxy {
            // A missing client yields null, which the route treats as a failed request.
            actualBalancer.client?.newCall(it)?.await()
        }
    }

    engine.start()
    balancerProxies.add(BalancerProxy(actualBalancer, engine))
    return engine
}

fun Application.proxy(upstreamRequestCaller: suspend (Request) -> Response?) {
    // This custom phase runs after Call, so finish() stops the pipeline once routing has handled
    // the request.
    val phase = PipelinePhase("After Call")
    insertPhaseAfter(ApplicationCallPipeline.Call, phase)

    // Ends the pipeline once the call has been handled
    intercept(phase) { finish() }

    routing {
        get(Regex(".*")) {
            // The origin is encoded in the path as /scheme/host/port/path
            val originPath = call.request.path()
            val path = originPath.split("/").dropWhile { it.isEmpty() }

            // Without scheme, host and port segments, the route logs a warning and returns without
            // writing a response.
            if (path.size < 3) {
                Log.balancer.warn("Proxy: Malformed origin parameters in path $originPath")
                return@get
            }

            val proxyUrl = HttpUrl.Builder().apply {
                scheme(path[0])
                host(path[1])
                port(path[2].toInt())
                encodedPath("/${path.drop(3).joinToString("/")}")

                // The query is copied raw from the URI so that its original encoding is kept.
                call.request.uri
                    .substringAfter('?', "")
                    .takeIf { it.isNotEmpty() }
                    ?.let { encodedQuery(it) }
            }.build()

            Log.balancer.debug("Proxy: Received request for $proxyUrl")

            val request = Request.Builder()
                .get()
                .url(proxyUrl)
                .apply {
                    call.request.headers.forEach { header, values ->
                        if (HttpHeaders.ContentLength == header) return@forEach
                        if (HttpHeaders.Host == header) return@forEach

                        for (value in values) {
                            addHeader(header, value)
                        }
                    }
                }
                .build()

            var upstream: Response? = null
            try {

                // We invoke upstreamRequestCaller and handle its result.
                val response = upstreamRequestCaller(request)
                upstream = response

                if (response != null) {
                    val status = HttpStatusCode.fromValue(response.code)
                    val body = response.body

                    call.response.apply {
                        status(status)

                        for ((key, value) in response.headers) {
                            // Ktor manages headers such as Content-Length itself and rejects
                            // attempts to set them directly.
                            if (HttpHeaders.isUnsafe(key)) continue
                            header(key, value)
                        }

                        if (body == null) {
                            call.respond(NullBody)
                        } else {
                            call.respond(OkHttpBody(body))
                        }
                    }
                } else {
                    // We throw an error to simulate a request failure.
                    error("No Npaw Plugin instance")
                }
            } catch (error: Throwable) {
                // Closes the upstream response so that its connection is released when forwarding
                // fails.
                upstream?.close()
                // We handle errors silently, allowing the stream to continue.
                Log.balancer.warn("Proxy: Failed request for $proxyUrl - $error")
                Log.balancer.debug(error.stackTraceToString())
            }
        }
    }
}

suspend fun HttpUrl.redirectToProxy(engine: ApplicationEngine): HttpUrl {
    val connector = coroutineScope {
        // Waits up to 10 seconds for the engine to bind. If nothing resolves, the original URL is
        // returned unchanged.
        withTimeoutOrNull(10_000) {
            engine.resolvedConnectors().firstOrNull()
        }
    }

    if (connector == null) {
        Log.balancer.warn("Proxy: Cannot redirect $this - No resolved connectors (proxy not yet ready)")
        return this
    }

    return redirectToProxy(connector)
}

internal suspend fun String.redirectToProxy(engine: ApplicationEngine): String {

    // Strings that cannot be parsed are returned unchanged.
    val parsedUrl = this.toHttpUrlOrNull()
    if (parsedUrl == null) {
        Log.balancer.warn("Proxy: Ignoring redirect for $this - Cannot parse URL")
        return this
    }
    return parsedUrl.redirectToProxy(engine).toString()
}

fun HttpUrl.redirectToProxy(proxyConnector: EngineConnectorConfig): HttpUrl {
    val port = port
    val host = host
    val scheme = scheme

    // A URL that already targets this proxy is returned as is, so it is never wrapped twice.
    if ("http" == scheme && proxyConnector.host == host && proxyConnector.port == port) {
        return this
    }

    val builder = newBuilder().apply {
        encodedPath("/$scheme/$host/$port${this@redirectToProxy.encodedPath}")

        scheme("http")
        host(proxyConnector.host)
        port(proxyConnector.port)
    }
    return builder.build()
}
