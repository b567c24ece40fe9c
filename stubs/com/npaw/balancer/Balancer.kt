// Stand-in for the NPAW CDN balancer core (com.npaw.balancer.Balancer and NPAWBalancer), which no
// registry here serves: its client asks the balancer server which CDNs serve a resource and sends
// the request to the first CDN of the answer.
package com.npaw.balancer

import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class Balancer(private val balancerUrl: String) {
    var destroyed = false
        private set

    private val decisions = OkHttpClient()

    val client: OkHttpClient? = OkHttpClient.Builder().addInterceptor { chain ->
        val cdnUrl = pick(chain.request().url)
        Log.balancer.debug("Balancer: ${chain.request().url} goes to $cdnUrl")
        chain.proceed(chain.request().newBuilder().url(cdnUrl).build())
    }.build()

    /** The resource's URL on the first CDN the balancer server answers with. */
    private fun pick(resource: HttpUrl): HttpUrl {
        val decision = balancerUrl.toHttpUrl().newBuilder().addQueryParameter("resource", resource.toString()).build()
        val answer = decisions.newCall(Request.Builder().url(decision).build()).execute().use { it.body.string() }
        val cdn = Json.parseToJsonElement(answer).jsonObject["cdns"]!!.jsonArray.firstOrNull()
            ?: error("Balancer: no CDN serves $resource")
        return cdn.jsonObject["url"]!!.jsonPrimitive.content.toHttpUrl()
    }

    fun destroy() {
        destroyed = true
    }
}

class NPAWBalancer(val balancer: Balancer)
