// Stand-in for the app's backend (middleware and configuration), which can't be had: a small HTTP
// server on 127.0.0.1 that serves the paths the app calls. It works from the data files beside this
// file (users.json, app.json, config.json, catalogue.json, subscriptions.json, favorites.json,
// progress.json, cms.json, dictionary.json, branding.json, geo.json, isp.json) and computes each
// answer from them: it checks passwords and lockouts, issues and verifies tokens, and grants only the
// subscriptions, favourites and progress the data gives a user. The session replay track path keeps
// the events it is sent, once each decodes.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendServer(private val dataDir: File = File(System.getProperty("backend.data", "stubs/backend")), port: Int = 0) {
    private class Reply(val status: Int, val body: String)

    private class Session(val userId: String, val refreshToken: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()

    // Issued auth tokens to their session, and refresh tokens to the user; both live in memory.
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    // ISP auto-login tokens to their ISP and subscriber.
    private val ispTokens = ConcurrentHashMap<String, Pair<String, String>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val reply = runCatching { route(exchange) }.getOrElse { Reply(500, it.toString()) }
            val bytes = reply.body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun data(name: String): JsonElement = Json.parseToJsonElement(File(dataDir, "$name.json").readText())

    private fun JsonElement.str(key: String): String? = jsonObject[key]?.jsonPrimitive?.contentOrNull

    private fun route(exchange: HttpExchange): Reply {
        // The ISPs' own auto-login and user-info paths, which know no app keys.
        Regex("/isp/([^/]+)/(auto-login|user-info)").matchEntire(exchange.requestURI.path)?.let { match ->
            val (name, path) = match.destructured
            return if (path == "auto-login") ispAutoLogin(name, exchange.remoteAddress.address.hostAddress) else ispUserInfo(name, bearer(exchange))
        }
        // The session replay server's track path, which knows no app keys.
        if (exchange.requestURI.path == "/sessions/v2/track") return replayTrack(exchange)
        val apps = data("app").jsonObject
        if (exchange.requestHeaders.getFirst("x-app-key") !in apps["appKeys"]!!.jsonArray.map { it.jsonPrimitive.content } ||
            exchange.requestHeaders.getFirst("x-api-secret-key") != apps.str("apiSecretKey")
        ) return Reply(403, "\"UNKNOWN_APPLICATION\"")
        val body = exchange.requestBody.readBytes().decodeToString()
        return when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "POST /svod/users/login" -> login(Json.parseToJsonElement(body))
            "POST /svod/users/token" -> exchangeIdentityToken(bearer(exchange))
            "POST /svod/users/refresh" -> refresh(Json.parseToJsonElement(body).str("refreshToken"))
            "GET /config/mika" -> Reply(200, data("config").toString())
            "GET /config/dictionary" -> Reply(200, localized(data("dictionary"), query(exchange)["locale"]).toString())
            "GET /config/branding" -> Reply(200, data("branding").toString())
            "GET /geo/check" -> geoCheck(exchange.remoteAddress.address.hostAddress, apps)
            "GET /isp/detect" -> ispDetect(exchange.remoteAddress.address.hostAddress)
            "POST /isp/eligibility" -> Json.parseToJsonElement(body).let { ispEligibility(it.str("ispName"), it.str("username")) }
            else -> if (exchange.requestURI.path.startsWith("/cms/entries/")) {
                entry(exchange.requestURI.path.removePrefix("/cms/entries/"), query(exchange)["locale"])
            } else {
                val userId = bearer(exchange)?.let { sessions[it] }?.userId ?: return Reply(401, "\"INVALID_TOKEN\"")
                when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
                    "GET /svod/users/credentials" -> Reply(200, credentials(user(userId)!!).toString())
                    "GET /svod/subscription" -> Reply(200, subscriptions(userId).toString())
                    "GET /svod/accounts/favorites" -> Reply(200, favorites(userId).toString())
                    "GET /svod/accounts/continue-watching" -> Reply(200, continueWatching(userId).toString())
                    else -> Reply(404, "\"NOT_FOUND\"")
                }
            }
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }

    // The country the address is in, by the address table; the app's allowed countries decide.
    private fun geoCheck(address: String, app: JsonObject): Reply {
        val country = data("geo").jsonArray.map { it.jsonObject }.firstOrNull { it.str("address") == address }?.str("country")
        val allowed = app["allowedCountries"]!!.jsonArray.map { it.jsonPrimitive.content }
        return Reply(200, buildJsonObject {
            put("country", country)
            put("geoBlocked", country == null || country !in allowed)
        }.toString())
    }

    private fun isps(): List<JsonObject> = data("isp").jsonArray.map { it.jsonObject }

    private fun subscribers(isp: JsonObject): List<JsonObject> = isp["subscribers"]!!.jsonArray.map { it.jsonObject }

    // The ISP whose network the address is on, and the URLs of its auto-login.
    private fun ispDetect(address: String): Reply {
        val isp = isps().firstOrNull { isp -> subscribers(isp).any { it.str("address") == address } } ?: return Reply(404, "\"NO_ISP\"")
        val name = isp.str("name")!!
        return Reply(200, buildJsonObject {
            put("name", name)
            put("autoLoginUrl", "${baseUrl}isp/$name/auto-login")
            put("getUserInfoUrl", "${baseUrl}isp/$name/user-info")
        }.toString())
    }

    // The ISP's token for the subscriber on the calling address; it names that subscriber.
    private fun ispAutoLogin(name: String, address: String): Reply {
        val subscriber = isps().firstOrNull { it.str("name") == name }?.let(::subscribers)?.firstOrNull { it.str("address") == address }
            ?: return Reply(404, "\"NO_SUBSCRIBER\"")
        val token = token()
        ispTokens[token] = name to subscriber.str("username")!!
        return Reply(200, buildJsonObject { put("token", token) }.toString())
    }

    private fun ispUserInfo(name: String, token: String?): Reply {
        val (_, username) = token?.let { ispTokens[it] }?.takeIf { it.first == name } ?: return Reply(401, "\"INVALID_TOKEN\"")
        return Reply(200, buildJsonObject { put("ispData", buildJsonObject { put("username", username) }) }.toString())
    }

    // A subscriber may claim the package of an eligible plan once; others are sent to the ISP.
    private fun ispEligibility(name: String?, username: String?): Reply {
        val isp = isps().firstOrNull { it.str("name") == name } ?: return Reply(404, "\"NO_ISP\"")
        val subscriber = subscribers(isp).firstOrNull { it.str("username") == username } ?: return Reply(404, "\"NO_SUBSCRIBER\"")
        return Reply(200, buildJsonObject {
            when {
                subscriber.str("claimed") == "true" -> put("status", "CLAIMED")
                isp["eligiblePlans"]!!.jsonArray.any { it.jsonPrimitive.content == subscriber.str("plan") } -> {
                    put("status", "ELIGIBLE")
                    put("packageType", isp.str("packageType"))
                }
                else -> {
                    put("status", "NOT_ELIGIBLE")
                    put("redirectionUrl", isp.str("redirectionUrl"))
                }
            }
        }.toString())
    }

    // A CMS entry in the locale asked for (else the configuration's default). Texts given per
    // locale take that locale's text, and "#id" names the page entry id, which takes its place. An
    // entry with a template is a page; the others serve their content.
    private fun entry(id: String, locale: String?): Reply {
        val cms = data("cms").jsonObject
        val entries = cms["entries"]!!.jsonObject
        val locales = cms["locales"]!!.jsonArray.map { it.jsonPrimitive.content }
        val language = locale?.takeIf { it.isNotEmpty() } ?: data("config").str("defaultLocale")
        fun resolve(element: JsonElement): JsonElement = when {
            element is JsonObject && element.isNotEmpty() && locales.containsAll(element.keys) -> localized(element, language)
            element is JsonObject -> JsonObject(element.mapValues { resolve(it.value) })
            element is JsonArray -> JsonArray(element.map(::resolve))
            element is JsonPrimitive && element.isString && element.content.startsWith("#") -> {
                val pageId = element.content.removePrefix("#")
                resolve(JsonObject(mapOf("id" to JsonPrimitive(pageId)) + entries[pageId]!!.jsonObject))
            }
            else -> element
        }
        val entry = entries[id]?.jsonObject ?: return Reply(404, "\"NOT_FOUND\"")
        return Reply(200, resolve(if ("template" in entry) JsonPrimitive("#$id") else entry["content"]!!).toString())
    }

    // The value of the locale from a map of values by locale; other values stay as they are.
    private fun localized(element: JsonElement, locale: String?): JsonElement {
        val byLocale = element as? JsonObject ?: return element
        return byLocale[locale ?: ""] ?: byLocale[data("config").str("defaultLocale")] ?: element
    }

    /** Session replay events received, each with the device and session it came for. */
    val replayEvents = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    // Each event comes as a JSON string of its deflated JSON (bytes as ISO-8859-1 characters), tagged
    // "v": "v1"; a batch with any event that is not such is refused whole.
    private fun replayTrack(exchange: HttpExchange): Reply {
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val device = query["device_id"] ?: return Reply(400, "\"missing device_id\"")
        val session = query["session_id"]?.toLongOrNull() ?: return Reply(400, "\"missing session_id\"")
        if (exchange.requestMethod != "POST") return Reply(405, "")
        val events = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject["events"]?.jsonArray
            ?: return Reply(400, "\"missing events\"")
        val decoded = events.map { packed ->
            val inflater = java.util.zip.Inflater()
            inflater.setInput(packed.jsonPrimitive.content.toByteArray(Charsets.ISO_8859_1))
            val out = java.io.ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (!inflater.finished()) {
                val n = inflater.inflate(buffer)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) return Reply(400, "\"truncated event\"")
                out.write(buffer, 0, n)
            }
            val event = Json.parseToJsonElement(out.toString(Charsets.UTF_8)).jsonObject
            if (event.str("v") != "v1" || event["type"] == null) return Reply(400, "\"not an rrweb event\"")
            JsonObject(event + mapOf("device_id" to JsonPrimitive(device), "session_id" to JsonPrimitive(session)))
        }
        replayEvents += decoded
        return Reply(200, buildJsonObject { put("count", decoded.size) }.toString())
    }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun users(): List<JsonObject> = data("users").jsonArray.map { it.jsonObject }

    private fun user(id: String): JsonObject? = users().firstOrNull { it.str("id") == id }

    private fun token(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun issueTokens(userId: String): Reply {
        val auth = token()
        val refresh = token()
        sessions[auth] = Session(userId, refresh)
        refreshTokens[refresh] = userId
        return Reply(200, buildJsonObject {
            put("authToken", auth)
            put("refreshToken", refresh)
            put("resetToken", token())
        }.toString())
    }

    // A login is a username or a phone number, with or without its leading plus.
    private fun login(request: JsonElement): Reply {
        val login = request.str("login").orEmpty().removePrefix("+")
        val user = users().firstOrNull { it.str("username") == login || it.str("phone")?.removePrefix("+") == login }
            ?: return Reply(404, "\"USER_NOT_FOUND\"")
        val lockedUntil = user.str("lockedUntil")?.let(Instant::parse)
        if (lockedUntil != null && lockedUntil.isAfter(Instant.now())) {
            return Reply(423, buildJsonObject { put("lockoutExpiresAt", lockedUntil.toString()) }.toString())
        }
        if (user.str("password") != request.str("password")) return Reply(401, "\"INVALID_CREDENTIALS\"")
        return issueTokens(user.str("id")!!)
    }

    // The identity provider's tokens a user is known by are listed in the user's data.
    private fun exchangeIdentityToken(identityToken: String?): Reply {
        val user = users().firstOrNull { u -> u["identityTokens"]?.jsonArray?.any { it.jsonPrimitive.content == identityToken } == true }
            ?: return Reply(401, "\"INVALID_TOKEN\"")
        return issueTokens(user.str("id")!!)
    }

    // A refresh token is good once; the session it belonged to ends.
    private fun refresh(refreshToken: String?): Reply {
        val userId = refreshToken?.let { refreshTokens.remove(it) } ?: return Reply(401, "\"INVALID_TOKEN\"")
        sessions.entries.removeIf { it.value.refreshToken == refreshToken }
        return issueTokens(userId)
    }

    private fun credentials(user: JsonObject) = buildJsonObject {
        put("userId", user.str("id"))
        put("mobileNumber", user.str("phone"))
        put("evCustomerId", user.str("customerId"))
        put("emails", buildJsonArray { user.str("email")?.let { add(JsonPrimitive(it)) } })
    }

    // The user's subscriptions, latest first; a subscription is active until its end, unless cancelled.
    private fun subscriptions(userId: String) = buildJsonObject {
        put("subscriptions", JsonArray(data("subscriptions").jsonArray.map { it.jsonObject }
            .filter { it.str("userId") == userId }
            .sortedByDescending { it.str("validUntil") }
            .map { s ->
                val status = when {
                    s["cancelled"]?.jsonPrimitive?.content == "true" -> "CANCELLED"
                    Instant.parse(s.str("validUntil")).isAfter(Instant.now()) -> "ACTIVE"
                    else -> "EXPIRED"
                }
                buildJsonObject {
                    put("status", status)
                    put("packageCode", s["packageCode"]!!)
                    put("validUntil", s.str("validUntil"))
                }
            }))
    }

    private fun catalogue(): Map<String, JsonObject> =
        data("catalogue").jsonArray.associate { it.jsonObject.str("id")!! to it.jsonObject }

    private fun favorites(userId: String): JsonArray {
        val catalogue = catalogue()
        return JsonArray(data("favorites").jsonArray.map { it.jsonObject }
            .filter { it.str("userId") == userId }
            .mapNotNull { catalogue[it.str("assetId")] }
            .map { asset ->
                buildJsonObject {
                    put("id", asset.str("id"))
                    put("name", asset.str("title"))
                    put("image", asset.str("image"))
                    put("requiredPackage", asset["requiredPackage"]!!)
                    put("assettypeinternal", asset.str("type"))
                    put("assettypeexternal", asset.str("externalType"))
                    put("isFamilySafe", asset["familySafe"]!!)
                }
            })
    }

    // Items watched less than 95% of the way, most recently watched first.
    private fun continueWatching(userId: String): JsonObject {
        val catalogue = catalogue()
        val items = data("progress").jsonArray.map { it.jsonObject }
            .filter { it.str("userId") == userId }
            .sortedByDescending { it.str("watchedAt") }
            .mapNotNull { p -> catalogue[p.str("assetId")]?.let { p to it } }
            .filter { (p, asset) -> p.str("position")!!.toInt() < asset.str("duration")!!.toInt() * 0.95 }
            .map { (p, asset) ->
                buildJsonObject {
                    put("contentId", asset.str("id"))
                    put("title", asset.str("title"))
                    put("description", asset.str("description"))
                    put("image", asset.str("image"))
                    put("duration", asset.str("duration")!!.toInt())
                    put("progressInSeconds", p.str("position")!!.toInt())
                    asset.str("episodeNumber")?.let { put("episodeNumber", it.toInt()) }
                    asset.str("seasonNumber")?.let { put("seasonNumber", it.toInt()) }
                    put("assetTypeInternal", asset.str("type"))
                }
            }
        return buildJsonObject { put("data", JsonArray(items)) }
    }

    companion object {
        // Serves until the process ends, on the port given as the first argument (or backend.port).
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port", "0").toInt()
            println(BackendServer(port = port).start().baseUrl)
        }
    }
}
