// The CDN balancer's server and the CDNs, for the backend stand-in: the balancer answers which CDNs
// serve a resource (the available ones of balancer.json, in its order, each with the resource's URL
// on it), and an available CDN serves a resource under cdn/<code>/<path>: the backend's content at the
// path (a stream manifest), else its code and path.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.io.File
import java.net.URI
import java.net.URLDecoder

internal object BalancerRoutes {
    private fun cdns(dataDir: File): List<JsonObject> =
        Json.parseToJsonElement(File(dataDir, "balancer.json").readText()).jsonObject["cdns"]!!.jsonArray.map { it.jsonObject }
            .filter { it["available"]!!.jsonPrimitive.content == "true" }

    /** The status and body for a balancer or CDN path, or null for another path. */
    fun reply(dataDir: File, baseUrl: String, uri: URI, content: (String, String) -> String?): Pair<Int, String>? {
        if (uri.path == "/balancer/decision") {
            val query = uri.rawQuery.orEmpty().split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val resource = URI(query["resource"] ?: return 400 to "no resource")
            return 200 to buildJsonObject {
                putJsonArray("cdns") {
                    cdns(dataDir).forEach { cdn ->
                        val code = cdn["code"]!!.jsonPrimitive.content
                        add(buildJsonObject {
                            put("code", code)
                            put("url", "${baseUrl}cdn/$code${resource.rawPath}" + (resource.rawQuery?.let { "?$it" } ?: ""))
                        })
                    }
                }
            }.toString()
        }
        if (!uri.path.startsWith("/cdn/")) return null
        val code = uri.path.removePrefix("/cdn/").substringBefore("/")
        if (cdns(dataDir).none { it["code"]!!.jsonPrimitive.content == code }) return 404 to "no CDN $code"
        val path = uri.path.removePrefix("/cdn/$code")
        return 200 to (content(code, path) ?: "$code $path")
    }
}
