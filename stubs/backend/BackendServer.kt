// Stand-in for the app's backend (middleware and configuration), which can't be had: a small HTTP
// server on 127.0.0.1 that serves the paths the app calls. It works from the data files beside this
// file (users.json, app.json, config.json, catalogue.json, subscriptions.json, favorites.json,
// progress.json, cms.json, dictionary.json, branding.json, geo.json, isp.json, recommendations.json, epg.json,
// balancer.json, episodes.json, safemode.json, rating.json) and computes each
// answer from them: it checks passwords and lockouts, texts OTP codes, issues and verifies tokens,
// registers devices, and grants only the subscriptions, favourites and progress the data gives a
// user; it serves CMS containers with their catalogue items, pages of the catalogue by query, and
// recommendations, a show's seasons and episodes, searches the catalogue's titles, serves the TV
// guide's channels and each day's programmes from their weekly schedule, and records progress and
// favourites. The session replay track path keeps
// the events it is sent, once each decodes.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendServer(val dataDir: File = File(System.getProperty("backend.data", "stubs/backend")), port: Int = 0) {
    private class Reply(val status: Int, val body: String)

    private class Session(val userId: String, val refreshToken: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()

    // Issued auth tokens to their session, and refresh tokens to the user; both live in memory.
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    // ISP auto-login tokens to their ISP and subscriber.
    private val ispTokens = ConcurrentHashMap<String, Pair<String, String>>()

    // ISP subscribers ("isp/username") who claimed their package, and the subscriptions claims
    // granted (rows as in subscriptions.json), while serving.
    private val claimedSubscribers = ConcurrentHashMap.newKeySet<String>()
    private val grantedSubscriptions = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    // Devices registered to each user, by device id; users added and deleted, and passwords set,
    // while serving (over users.json).
    private val devices = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val deletedUsers = ConcurrentHashMap.newKeySet<String>()

    // Passwords set while serving, reset tokens to their user, OTP codes sent to each phone (the
    // SMS outbox) and the phones whose code was verified, until their user signs in.
    private val passwords = ConcurrentHashMap<String, String>()
    private val resetTokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val verifiedPhones = ConcurrentHashMap.newKeySet<String>()

    // The phones whose telecom activated its package, while serving.
    private val telecomPhones = ConcurrentHashMap.newKeySet<String>()

    /** The last OTP code the backend texted to the phone. */
    fun smsTo(phone: String): String? = codes[phone.removePrefix("+")]

    /** The devices registered to the user, by device id. */
    fun devicesOf(userId: String): Map<String, JsonObject> = devices[userId].orEmpty()

    /** The stream manifests served, as "<CDN code, or origin> <path>", in order. */
    val streamsServed: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The searches served, as "query@start", in order. */
    val searches: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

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

    // The configuration's ad tag template, a path on this server made absolute.
    private fun adsConfig(): JsonObject {
        val ads = data("config").jsonObject["ads"]?.jsonObject ?: JsonObject(emptyMap())
        val tag = ads.str("googleImaCustomVast").orEmpty()
        return JsonObject(ads + ("googleImaCustomVast" to JsonPrimitive(if (tag.isEmpty() || tag.startsWith("http")) tag else baseUrl + tag)))
    }

    // A VAST document of the ad server's ads (ads.json): each linear ad's duration, skip offset and media file.
    private fun vast(): Reply {
        fun time(seconds: Int) = "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        val ads = data("ads").jsonObject["ads"]!!.jsonArray.joinToString("") { ad ->
            val skip = ad.jsonObject["skipOffset"]?.jsonPrimitive?.int?.let { " skipoffset=\"${time(it)}\"" }.orEmpty()
            "<Ad id=\"${ad.str("id")}\"><InLine><Creatives><Creative><Linear$skip><Duration>${time(ad.jsonObject["duration"]!!.jsonPrimitive.int)}</Duration>" +
                "<MediaFiles><MediaFile type=\"video/mp4\">$baseUrl${ad.str("mediaFile")}</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad>"
        }
        return Reply(200, "<VAST version=\"3.0\">$ads</VAST>")
    }

    private fun route(exchange: HttpExchange): Reply {
        // The ISPs' own auto-login and user-info paths, which know no app keys.
        Regex("/isp/([^/]+)/(auto-login|user-info)").matchEntire(exchange.requestURI.path)?.let { match ->
            val (name, path) = match.destructured
            return if (path == "auto-login") ispAutoLogin(name, exchange.remoteAddress.address.hostAddress) else ispUserInfo(name, bearer(exchange))
        }
        // The session replay server's track path, which knows no app keys.
        if (exchange.requestURI.path == "/sessions/v2/track") return replayTrack(exchange)
        // The CDN's streams and the DRM licence server (which refuses every licence), which know no app keys.
        if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/streams/")) return stream(exchange.requestURI.path.removePrefix("/streams/"))
        manifest(exchange.requestURI.path, null)?.let { return it }
        if (exchange.requestURI.path == "/drm/license") return Reply(403, "\"LICENSE_DENIED\"")
        // The ad server's VAST, which knows no app keys.
        if (exchange.requestMethod == "GET" && exchange.requestURI.path == "/ads/vast") return vast()
        BalancerRoutes.reply(dataDir, baseUrl, exchange.requestURI) { cdn, path -> manifest(path, cdn)?.body }?.let { return Reply(it.first, it.second) }
        val apps = data("app").jsonObject
        if (exchange.requestHeaders.getFirst("x-app-key") !in apps["appKeys"]!!.jsonArray.map { it.jsonPrimitive.content } ||
            exchange.requestHeaders.getFirst("x-api-secret-key") != apps.str("apiSecretKey")
        ) return Reply(403, "\"UNKNOWN_APPLICATION\"")
        val body = exchange.requestBody.readBytes().decodeToString()
        return when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "POST /svod/users/login" -> login(Json.parseToJsonElement(body))
            "POST /svod/users/token" -> exchangeIdentityToken(bearer(exchange))
            "POST /svod/users/refresh" -> refresh(Json.parseToJsonElement(body).str("refreshToken"))
            "GET /svod/users/password-rules" -> Reply(200, JsonArray(passwordRules()).toString())
            "POST /svod/users/password-state" -> passwordState(Json.parseToJsonElement(body).str("phone"))
            "POST /svod/users/sign-in" -> signIn(Json.parseToJsonElement(body).str("username"))
            "POST /svod/users/password" -> Json.parseToJsonElement(body).let { setPassword(it.str("resetToken"), it.str("password")) }
            "POST /svod/otp/send" -> sendOtp(Json.parseToJsonElement(body).str("phone"))
            "POST /svod/otp/verify" -> Json.parseToJsonElement(body).let { verifyOtp(it.str("phone"), it.str("code")) }
            "GET /config/mika" -> Reply(200, JsonObject(data("config").jsonObject + ("cdn" to buildJsonObject { put("url", baseUrl) }) + ("ads" to adsConfig())).toString())
            "GET /config/dictionary" -> Reply(200, localized(data("dictionary"), query(exchange)["locale"]).toString())
            "GET /config/branding" -> Reply(200, data("branding").toString())
            "GET /geo/check" -> geoCheck(exchange.remoteAddress.address.hostAddress, apps)
            "GET /isp/detect" -> ispDetect(exchange.remoteAddress.address.hostAddress)
            "POST /isp/eligibility" -> Json.parseToJsonElement(body).let { ispEligibility(it.str("ispName"), it.str("username")) }
            "GET /content/query" -> query(exchange).let { contentQuery(it["query"].orEmpty(), it["start"]?.toInt() ?: 0, it["size"]?.toInt() ?: 20, it["familySafe"] == "true") }
            "GET /content/search" -> query(exchange).let { search(decode(it["query"].orEmpty()), it["start"]?.toInt() ?: 0, it["size"]?.toInt() ?: 20) }
            "GET /epg/channels" -> Reply(200, JsonArray(data("epg").jsonObject["channels"]!!.jsonArray).toString())
            "GET /epg/programs" -> query(exchange).let { programs(it["channelId"], java.time.LocalDate.parse(it["date"])) }
            else -> if (exchange.requestURI.path.startsWith("/cms/entries/")) {
                entry(exchange.requestURI.path.removePrefix("/cms/entries/"), query(exchange)["locale"])
            } else if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/content/shows/")) {
                showContent(exchange.requestURI.path.removePrefix("/content/shows/").split('/'), query(exchange))
            } else if (exchange.requestMethod == "GET" && exchange.requestURI.path.matches(Regex("/isp/[^/]+/redirection"))) {
                val isp = isps().firstOrNull { it.str("name") == exchange.requestURI.path.split('/')[2] } ?: return Reply(404, "\"NO_ISP\"")
                Reply(200, buildJsonObject { put("redirectionUrl", isp.str("redirectionUrl")) }.toString())
            } else if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/content/assets/")) {
                catalogue()[exchange.requestURI.path.removePrefix("/content/assets/")]?.let { Reply(200, withStream(it).toString()) } ?: Reply(404, "\"NOT_FOUND\"")
            } else {
                val userId = bearer(exchange)?.let { sessions[it] }?.userId ?: return Reply(401, "\"INVALID_TOKEN\"")
                when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
                    "GET /svod/users/credentials" -> Reply(200, credentials(user(userId)!!).toString())
                    "GET /svod/subscription" -> Reply(200, subscriptions(userId).toString())
                    "GET /svod/subscriptions/latest" -> Reply(200, latestSubscriptions(userId).toString())
                    "GET /svod/accounts/favorites" -> Reply(200, favorites(userId).toString())
                    "POST /svod/accounts/favorites" -> setFavorite(userId, Json.parseToJsonElement(body).str("contentId"), true)
                    "GET /svod/accounts/continue-watching" -> Reply(200, continueWatching(userId).toString())
                    "POST /svod/accounts/continue-watching" -> Json.parseToJsonElement(body).let { recordProgress(userId, it.str("contentId"), it.str("position")) }
                    "POST /svod/users/logout" -> logout(bearer(exchange)!!)
                    "POST /svod/devices" -> registerDevice(userId, Json.parseToJsonElement(body).jsonObject)
                    "DELETE /svod/users" -> deleteUser(userId)
                    "GET /svod/users/safe-mode" -> Reply(200, buildJsonObject { put("enabled", safeMode(userId)) }.toString())
                    "PUT /svod/users/safe-mode" -> setSafeMode(userId, Json.parseToJsonElement(body).str("enabled"))
                    "GET /svod/rating/visibility" -> Reply(200, buildJsonObject { put("showContent", query(exchange)["key"] == userId && ratingDue(userId) != null) }.toString())
                    "GET /svod/rating/id" -> Reply(200, buildJsonObject { put("ratingId", buildJsonObject { put("ratingId", ratingContent(query(exchange)["profileId"])) }) }.toString())
                    "POST /svod/rating" -> Json.parseToJsonElement(body).let { rate(userId, it.str("contentId"), it.str("status"), it.str("score")) }
                    "POST /svod/consent" -> consent(userId, Json.parseToJsonElement(body).str("consentCode"))
                    "POST /isp/claim" -> Json.parseToJsonElement(body).let { ispClaim(userId, it.str("ispName"), it.str("username")) }
                    "POST /isp/activate" -> ispActivate(userId, Json.parseToJsonElement(body).str("activationCode"))
                    "POST /svod/subscription/activate" -> Reply(402, "\"PURCHASE_NOT_VERIFIED\"")
                    "POST /svod/vouchers/redeem" -> redeemVoucher(userId, Json.parseToJsonElement(body).str("code"))
                    "POST /svod/telecom/otp/send" -> telecomSendOtp(user(userId)!!)
                    "POST /svod/telecom/otp/verify" -> telecomVerify(user(userId)!!, Json.parseToJsonElement(body).str("code"))
                    else -> if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/svod/recommendations/")) {
                        recommendations(userId, exchange.requestURI.path.removePrefix("/svod/recommendations/"))
                    } else if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/svod/status/")) {
                        partnerStatus(userId, exchange.requestURI.path.removePrefix("/svod/status/"))
                    } else if (exchange.requestMethod == "GET" && exchange.requestURI.path.matches(Regex("/svod/content/[^/]+/token"))) {
                        contentToken(userId, exchange.requestURI.path.split('/')[3])
                    } else if (exchange.requestMethod == "DELETE" && exchange.requestURI.path.startsWith("/svod/accounts/favorites/")) {
                        setFavorite(userId, exchange.requestURI.path.removePrefix("/svod/accounts/favorites/"), false)
                    } else {
                        Reply(404, "\"NOT_FOUND\"")
                    }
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
                subscriber.str("claimed") == "true" || "$name/$username" in claimedSubscribers -> put("status", "CLAIMED")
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

    private fun status(status: String, message: String? = null) = Reply(200, buildJsonObject {
        put("status", status)
        message?.let { put("message", it) }
    }.toString())

    // An eligible subscriber's claim grants the signed-in user the ISP's package for its days, paid
    // through the ISP; a claimed or ineligible subscriber's claim is refused with its reason.
    private fun ispClaim(userId: String, name: String?, username: String?): Reply {
        val status = Json.parseToJsonElement(ispEligibility(name, username).body).jsonObject.str("status")
        if (status == "CLAIMED" || "$name/$username" in claimedSubscribers) return status("CLAIMED", "This package was already claimed.")
        if (status != "ELIGIBLE" || !claimedSubscribers.add("$name/$username")) return status("NOT_ELIGIBLE", "Your plan does not include a package.")
        val isp = isps().first { it.str("name") == name }
        grantedSubscriptions.add(buildJsonObject {
            put("userId", userId)
            put("packageCode", isp.str("packageType")!!.toInt())
            put("validUntil", Instant.now().plus(java.time.Duration.ofDays(isp.str("grantDays")!!.toLong())).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
            put("paymentMethod", "ISP")
            put("ispName", name)
        })
        return status("ok")
    }

    // The user's active subscriptions, of the data and granted.
    private fun activeRows(userId: String) = subscriptionRows().filter {
        it.str("userId") == userId && it["cancelled"]?.jsonPrimitive?.content != "true" && Instant.parse(it.str("validUntil")).isAfter(Instant.now())
    }

    // The content an ISP bundles (osn) is activated for a user whose subscription the ISP pays.
    private fun ispActivate(userId: String, code: String?): Reply =
        if (code == "osn" && activeRows(userId).any { it.str("paymentMethod") == "ISP" }) status("ok")
        else status("NOT_ELIGIBLE", "Your subscription does not include this content.")

    // tod: the user's packages include the partner's sport content (any active subscription does);
    // isp-renewal: the ISP renewed the user's subscription, which is active again.
    private fun partnerStatus(userId: String, endpointId: String): Reply = when (endpointId) {
        "tod" -> if (activeRows(userId).isNotEmpty()) status("ok") else status("NOT_SUBSCRIBED")
        "isp-renewal" -> if (activeRows(userId).any { it.str("paymentMethod") == "ISP" }) status("ok") else status("NOT_RENEWED")
        else -> Reply(404, "\"NOT_FOUND\"")
    }

    // The subscriptions of the data and those claims granted.
    private fun subscriptionRows(): List<JsonObject> = data("subscriptions").jsonArray.map { it.jsonObject } + grantedSubscriptions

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
        val content = resolve(if ("template" in entry) JsonPrimitive("#$id") else entry["content"]!!)
        // A container entry names its items by catalogue id; they go out as the catalogue's items.
        if ("container" in entry) {
            val catalogue = catalogue()
            val items = content.jsonObject["items"]?.jsonArray.orEmpty().mapNotNull { catalogue[it.jsonPrimitive.content] }
            return Reply(200, JsonObject(content.jsonObject + mapOf("id" to JsonPrimitive(id), "items" to JsonArray(items))).toString())
        }
        return Reply(200, content.toString())
    }

    // The catalogue items a query selects, in catalogue order, from start. A query is clauses
    // "field=value,value" joined by ";"; an item matches when each clause's field has one of its values.
    private fun contentQuery(query: String, start: Int, size: Int, familySafe: Boolean): Reply {
        val clauses = query.split(';').filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=').split(',') }
        val items = data("catalogue").jsonArray.map { it.jsonObject }
            .filter { item -> clauses.all { (field, values) -> item.str(field) in values } }
            .filter { !familySafe || item(it, "familySafe") }
        return Reply(200, buildJsonObject {
            put("items", JsonArray(items.drop(start).take(size)))
            put("start", start)
            put("total", items.size)
        }.toString())
    }

    private fun decode(text: String): String = java.net.URLDecoder.decode(text, Charsets.UTF_8)

    // The catalogue's titles (not its categories) that hold the query, in catalogue order, from start.
    private fun search(query: String, start: Int, size: Int): Reply {
        searches += "$query@$start"
        val items = data("catalogue").jsonArray.map { it.jsonObject }
            .filter { it.str("type") != "category" && it.str("title")!!.contains(query, ignoreCase = true) }
        return Reply(200, buildJsonObject {
            put("items", JsonArray(items.drop(start).take(size)))
            put("start", start)
            put("total", items.size)
        }.toString())
    }

    // A channel's programmes on the date (all channels' when none is named), in start order: the
    // schedule slots whose weekdays hold the date's, as instants of that date in UTC.
    private fun programs(channelId: String?, date: java.time.LocalDate): Reply {
        val slots = data("epg").jsonObject["schedule"]!!.jsonArray.map { it.jsonObject }
            .filter { channelId == null || it.str("channelId") == channelId }
            .filter { slot -> slot["weekdays"]!!.jsonArray.any { it.jsonPrimitive.content.toInt() == date.dayOfWeek.value } }
        return Reply(200, JsonArray(slots.sortedBy { it.str("start") }.map { slot ->
            fun at(time: String) = date.atTime(java.time.LocalTime.parse(time)).toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
            buildJsonObject {
                put("id", "${slot.str("id")}-$date")
                put("channelId", slot.str("channelId"))
                put("title", slot.str("title"))
                put("description", slot.str("description"))
                put("startTime", at(slot.str("start")!!))
                put("endTime", at(slot.str("end")!!))
            }
        }).toString())
    }

    private fun item(asset: JsonObject, flag: String): Boolean = asset[flag]?.jsonPrimitive?.content == "true"

    // A recommendation names the catalogue types it draws from; the user gets those items not
    // already in the user's progress.
    private fun recommendations(userId: String, id: String): Reply {
        val recommendation = data("recommendations").jsonArray.map { it.jsonObject }.firstOrNull { it.str("id") == id }
            ?: return Reply(404, "\"NOT_FOUND\"")
        val types = recommendation["types"]!!.jsonArray.map { it.jsonPrimitive.content }
        val watched = progress(userId).map { it.str("assetId") }.toSet()
        return Reply(200, JsonArray(data("catalogue").jsonArray.map { it.jsonObject }
            .filter { it.str("type") in types && it.str("id") !in watched }).toString())
    }

    // Progress recorded while the server runs, over the progress data file: user id to asset id to position.
    // The users' family (safe) mode: safemode.json's, with the ones set while serving in place of theirs.
    private val safeModes = ConcurrentHashMap<String, Boolean>()

    private fun safeMode(userId: String): Boolean = safeModes[userId]
        ?: data("safemode").jsonArray.any { it.str("userId") == userId && it.str("enabled") == "true" }

    private fun setSafeMode(userId: String, enabled: String?): Reply {
        safeModes[userId] = enabled?.toBooleanStrictOrNull() ?: return Reply(400, "\"INVALID_VALUE\"")
        return Reply(200, "{}")
    }

    // The rating prompt: rating.json marks the users asked to rate a content; a rating or an "ask me
    // later" given while serving (user id to content id to status and score) stops the prompt.
    val ratings = ConcurrentHashMap<String, ConcurrentHashMap<String, Pair<String, Int>>>()

    private fun ratingContent(userId: String?): String? =
        data("rating").jsonArray.firstOrNull { it.str("userId") == userId }?.str("contentId")

    private fun ratingDue(userId: String): String? = ratingContent(userId)?.takeIf { ratings[userId]?.containsKey(it) != true }

    private fun rate(userId: String, contentId: String?, status: String?, score: String?): Reply {
        val value = score?.toIntOrNull() ?: 0
        if (contentId == null || contentId != ratingContent(userId)) return Reply(404, "\"NOT_FOUND\"")
        if (status !in listOf("RATED", "ASK_LATER") || (status == "RATED" && value !in 1..5)) return Reply(400, "\"INVALID_VALUE\"")
        ratings.getOrPut(userId) { ConcurrentHashMap() }[contentId] = status!! to value
        return Reply(200, buildJsonObject { put("status", "ok") }.toString())
    }

    // The partners each user consented to share their account with, while serving.
    val consents = ConcurrentHashMap<String, MutableSet<String>>()

    // A consent to a partner that consent.json lists is kept; any other code is unknown.
    private fun consent(userId: String, code: String?): Reply {
        if (code == null || data("consent").jsonObject["partners"]!!.jsonArray.none { it.jsonPrimitive.content == code }) return Reply(404, "\"NOT_FOUND\"")
        consents.getOrPut(userId) { ConcurrentHashMap.newKeySet() }.add(code)
        return Reply(200, buildJsonObject { put("consented", true) }.toString())
    }

    private val recordedProgress = ConcurrentHashMap<String, ConcurrentHashMap<String, Pair<Int, Instant>>>()

    private fun recordProgress(userId: String, assetId: String?, position: String?): Reply {
        val seconds = position?.toIntOrNull() ?: return Reply(400, "\"INVALID_POSITION\"")
        if (assetId == null || assetId !in catalogue()) return Reply(404, "\"NOT_FOUND\"")
        recordedProgress.getOrPut(userId) { ConcurrentHashMap() }[assetId] = seconds to Instant.now()
        return Reply(200, "{}")
    }

    // The user's progress entries: the data file's, with the recorded ones in place of theirs.
    private fun progress(userId: String): List<JsonObject> {
        val recorded = recordedProgress[userId].orEmpty()
        return data("progress").jsonArray.map { it.jsonObject }
            .filter { it.str("userId") == userId && it.str("assetId") !in recorded } +
            recorded.map { (assetId, value) ->
                buildJsonObject {
                    put("userId", userId)
                    put("assetId", assetId)
                    put("position", value.first)
                    put("watchedAt", value.second.toString())
                }
            }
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

    private fun users(): List<JsonObject> = data("users").jsonArray.map { it.jsonObject }.filter { it.str("id") !in deletedUsers }

    private fun user(id: String): JsonObject? = users().firstOrNull { it.str("id") == id }

    private fun token(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun issueTokens(userId: String): Reply {
        val auth = token()
        val refresh = token()
        sessions[auth] = Session(userId, refresh)
        refreshTokens[refresh] = userId
        val reset = token()
        resetTokens[reset] = userId
        return Reply(200, buildJsonObject {
            put("authToken", auth)
            put("refreshToken", refresh)
            put("resetToken", reset)
        }.toString())
    }

    // A login is a username or a phone number, with or without its leading plus.
    private fun userByLogin(login: String?): JsonObject? = login.orEmpty().removePrefix("+").let { name ->
        users().firstOrNull { it.str("username") == name || it.str("phone")?.removePrefix("+") == name }
    }

    private fun password(user: JsonObject): String? = passwords[user.str("id")] ?: user.str("password")

    private fun login(request: JsonElement): Reply {
        val user = userByLogin(request.str("login")) ?: return Reply(404, "\"USER_NOT_FOUND\"")
        val lockedUntil = user.str("lockedUntil")?.let(Instant::parse)
        if (lockedUntil != null && lockedUntil.isAfter(Instant.now())) {
            return Reply(423, buildJsonObject { put("lockoutExpiresAt", lockedUntil.toString()) }.toString())
        }
        if (password(user) == null || password(user) != request.str("password")) return Reply(401, "\"INVALID_CREDENTIALS\"")
        return issueTokens(user.str("id")!!)
    }

    // The identity provider's tokens a user is known by are listed in the user's data.
    private fun exchangeIdentityToken(identityToken: String?): Reply {
        val user = users().firstOrNull { u -> u["identityTokens"]?.jsonArray?.any { it.jsonPrimitive.content == identityToken } == true }
            ?: return Reply(401, "\"INVALID_TOKEN\"")
        return issueTokens(user.str("id")!!)
    }

    // A refresh token is good once. The auth token it came with stays good, as a signed token does
    // until it expires, so calls already sent with it still pass.
    private fun refresh(refreshToken: String?): Reply {
        val userId = refreshToken?.let { refreshTokens.remove(it) } ?: return Reply(401, "\"INVALID_TOKEN\"")
        return issueTokens(userId)
    }

    private fun isPhone(phone: String?) = phone != null && phone.removePrefix("+").let { it.isNotEmpty() && it.all(Char::isDigit) }

    private fun passwordState(phone: String?): Reply {
        if (!isPhone(phone)) return Reply(400, "\"BAD_REQUEST\"")
        val user = userByLogin(phone) ?: return Reply(404, "\"USER_NOT_FOUND\"")
        return Reply(200, buildJsonObject { put("passwordSet", password(user) != null) }.toString())
    }

    // A six-digit code is texted to a known phone, or to the phone of a username's account; a new one
    // replaces the last.
    private fun sendOtp(login: String?): Reply {
        if (!isPhone(login) && login?.any(Char::isLetter) != true) return Reply(400, "\"BAD_REQUEST\"")
        val user = userByLogin(login) ?: return Reply(404, "\"USER_NOT_FOUND\"")
        codes[user.str("phone")!!.removePrefix("+")] = "%06d".format(random.nextInt(1_000_000))
        return Reply(200, "{}")
    }

    private fun verifyOtp(login: String?, code: String?): Reply {
        val number = (userByLogin(login)?.str("phone") ?: login).orEmpty().removePrefix("+")
        if (code == null || codes[number] != code) return Reply(400, "\"INVALID_CODE\"")
        codes.remove(number)
        verifiedPhones.add(number)
        return Reply(200, "{}")
    }

    // Signs in the user of a username or phone once the OTP verified that user's phone.
    private fun signIn(username: String?): Reply {
        val user = userByLogin(username) ?: return Reply(404, "\"USER_NOT_FOUND\"")
        // The bare code, as the app compares the whole body.
        if (!verifiedPhones.remove(user.str("phone")!!.removePrefix("+"))) return Reply(401, "INVALID_CREDENTIALS")
        return issueTokens(user.str("id")!!)
    }

    // A password of at least 8 characters with a letter and a digit, for the user of the reset
    // token; the token is good once.
    private fun setPassword(resetToken: String?, password: String?): Reply {
        val userId = resetToken?.let { resetTokens[it] } ?: return Reply(404, "\"USER_NOT_FOUND\"")
        if (password == null || passwordRules().any { !Regex(it.str("regex")!!).containsMatchIn(password) }) {
            return Reply(400, "\"BAD_REQUEST\"")
        }
        resetTokens.remove(resetToken)
        passwords[userId] = password
        return Reply(200, buildJsonObject { put("message", "PASSWORD_SET") }.toString())
    }

    // The rules a new password must meet, each a key and the regex the password must contain a match of.
    private fun passwordRules(): List<JsonObject> = data("app").jsonObject["passwordRules"]!!.jsonArray.map { it.jsonObject }

    // The session of the token ends, with its refresh token.
    private fun logout(token: String): Reply {
        sessions.remove(token)?.let { refreshTokens.remove(it.refreshToken) }
        return Reply(200, "{}")
    }

    // The user is gone, with every session and device of the user's.
    private fun deleteUser(userId: String): Reply {
        deletedUsers += userId
        sessions.values.filter { it.userId == userId }.forEach { refreshTokens.remove(it.refreshToken) }
        sessions.values.removeIf { it.userId == userId }
        devices.remove(userId)
        return Reply(200, "{}")
    }

    // A device is registered once per id; at most the app's maxDevices per user.
    private fun registerDevice(userId: String, device: JsonObject): Reply {
        val registered = devices.getOrPut(userId) { ConcurrentHashMap() }
        val id = device.str("deviceId") ?: return Reply(400, "\"BAD_REQUEST\"")
        val max = data("app").jsonObject.str("maxDevices")?.toInt() ?: Int.MAX_VALUE
        if (id !in registered && registered.size >= max) return Reply(409, "\"DEVICE_LIMIT_REACHED\"")
        registered[id] = device
        return Reply(200, buildJsonObject { put("devices", registered.size) }.toString())
    }

    private fun credentials(user: JsonObject) = buildJsonObject {
        put("userId", user.str("id"))
        put("mobileNumber", user.str("phone"))
        put("evCustomerId", user.str("customerId"))
        put("emails", buildJsonArray { user.str("email")?.let { add(JsonPrimitive(it)) } })
        val telecom = telecomOf(user)
        // A telecom's package that ended less than 14 days ago can still be renewed.
        val lapsed = subscriptionRows().filter { it.str("userId") == user.str("id") && it.str("paymentMethod") == "TELECOM" }
            .maxByOrNull { it.str("validUntil")!! }
            ?.takeIf { Instant.parse(it.str("validUntil")).let { end -> end.isBefore(Instant.now()) && end.plus(java.time.Duration.ofDays(14)).isAfter(Instant.now()) } }
        when {
            telecom != null -> {
                put("telecom", telecom.str("name"))
                put("telecomEligibilityStatus", "ELIGIBLE")
            }
            lapsed != null -> {
                put("telecom", lapsed.str("ispName"))
                put("telecomEligibilityStatus", "GracePeriod")
            }
        }
    }

    // Voucher codes redeemed while serving.
    private val redeemedVouchers = ConcurrentHashMap.newKeySet<String>()

    // A voucher of the data activates its package for its days, once: an empty, unknown or used
    // code is refused with its error code.
    private fun redeemVoucher(userId: String, code: String?): Reply {
        if (code.isNullOrBlank()) return Reply(400, "\"EMPTY_VOUCHER_CODE\"")
        val voucher = data("vouchers").jsonArray.map { it.jsonObject }.firstOrNull { it.str("code") == code }
            ?: return Reply(404, "\"INVALID_VOUCHER_CODE\"")
        if (voucher.str("usedBy") != null || !redeemedVouchers.add(code)) return Reply(409, "\"VOUCHER_ALREADY_USED\"")
        grantedSubscriptions.add(buildJsonObject {
            put("userId", userId)
            put("packageCode", voucher.str("packageCode")!!.toInt())
            put("validUntil", Instant.now().plus(java.time.Duration.ofDays(voucher.str("days")!!.toLong())).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
            put("paymentMethod", "voucher")
        })
        return Reply(200, "{}")
    }

    // The telecom of the user's phone while it offers its package: until that phone activated it.
    private fun telecomOf(user: JsonObject): JsonObject? = user.str("phone")!!.takeIf { it !in telecomPhones }?.let { phone ->
        data("telecoms").jsonArray.map { it.jsonObject }.firstOrNull { t -> t["phones"]!!.jsonArray.any { it.jsonPrimitive.content == phone } }
    }

    // A six-digit code texted to the user's phone, when its telecom offers the package.
    private fun telecomSendOtp(user: JsonObject): Reply {
        telecomOf(user) ?: return Reply(409, "\"NOT_ELIGIBLE\"")
        codes[user.str("phone")!!.removePrefix("+")] = "%06d".format(random.nextInt(1_000_000))
        return Reply(200, "{}")
    }

    // The code texted to the phone grants the telecom's package for its days, paid through the
    // telecom; any other code is refused.
    private fun telecomVerify(user: JsonObject, code: String?): Reply {
        val telecom = telecomOf(user) ?: return Reply(409, "\"NOT_ELIGIBLE\"")
        val phone = user.str("phone")!!
        if (code == null || codes[phone.removePrefix("+")] != code) return Reply(200, buildJsonObject { put("success", false) }.toString())
        codes.remove(phone.removePrefix("+"))
        telecomPhones.add(phone)
        grantedSubscriptions.add(buildJsonObject {
            put("userId", user.str("id"))
            put("packageCode", telecom.str("packageType")!!.toInt())
            put("validUntil", Instant.now().plus(java.time.Duration.ofDays(telecom.str("grantDays")!!.toLong())).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
            put("paymentMethod", "TELECOM")
            put("ispName", telecom.str("name"))
        })
        return Reply(200, buildJsonObject { put("success", true) }.toString())
    }

    // The user's subscriptions, latest first; a subscription is active until its end, unless cancelled.
    private fun subscriptions(userId: String) = buildJsonObject {
        put("subscriptions", JsonArray(subscriptionRows()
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
                    s.str("paymentMethod")?.let { method ->
                        put("paymentMethod", buildJsonObject {
                            put("value", method)
                            s.str("ispName")?.let { put("ispName", it) }
                        })
                    }
                    s.str("source")?.let { put("source", it) }
                    s.str("type")?.let { put("type", it) }
                }
            }))
    }

    // The user's subscriptions for the subscription screens, latest first: each with its id (its
    // place in the data, from 1), package, end and whether it ended; a partner's name when one pays.
    private fun latestSubscriptions(userId: String) = buildJsonObject {
        put("subscriptions", JsonArray(subscriptionRows().mapIndexed { i, s -> i + 1 to s }
            .filter { it.second.str("userId") == userId }
            .sortedByDescending { it.second.str("validUntil") }
            .map { (id, s) ->
                buildJsonObject {
                    put("id", id)
                    put("eligibilityCode", s["packageCode"]!!)
                    put("expiryDate", s.str("validUntil"))
                    put("isExpired", !Instant.parse(s.str("validUntil")).isAfter(Instant.now()))
                    s.str("paymentMethod")?.let { put("paymentMethod", it.lowercase()) }
                    s.str("ispName")?.let { put("ispName", it) }
                }
            }))
    }

    // Content tokens handed out, to the user and the asset each was made for.
    private val contentTokens = ConcurrentHashMap<String, Pair<String, String>>()

    /** The user and asset a content token was made for, if it was handed out. */
    fun contentTokenFor(token: String): Pair<String, String>? = contentTokens[token]

    // A content token for free content, or content a package of the user's active subscriptions
    // (those of the data, and those vouchers, claims and telecoms granted) grants.
    private fun contentToken(userId: String, assetId: String): Reply {
        val required = catalogue()[assetId]?.str("requiredPackage")?.toInt() ?: return Reply(404, "\"NOT_FOUND\"")
        val mask = activeRows(userId)
            .fold(0) { m, s -> m or s.str("packageCode")!!.toInt() }
        if (required != 0 && mask and required == 0) return Reply(403, "\"NOT_ENTITLED\"")
        val token = UUID.randomUUID().toString()
        contentTokens[token] = userId to assetId
        return Reply(200, buildJsonObject { put("token", token) }.toString())
    }

    /** An asset's stream: its catalogue record repeated, 16 bytes for each second of its duration. */
    private fun stream(id: String): Reply {
        val asset = catalogue()[id] ?: return Reply(404, "\"NOT_FOUND\"")
        val size = (asset["duration"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0) * 16
        val record = asset.toString()
        return Reply(200, record.repeat(size / record.length + 1).take(size))
    }

    // An item's details carry its stream: its own, or its manifest's path on the CDN.
    private fun withStream(asset: JsonObject): JsonObject =
        if (asset.containsKey("mpegStreamingDetails")) asset
        else JsonObject(asset + ("mpegStreamingDetails" to buildJsonObject { put("streamUrl", "vod/${asset.str("id")}/manifest.mpd") }))

    /**
     * A catalogue item's stream manifest at vod/<id>/manifest.mpd, as the player stand-in reads it (JSON): its
     * duration, audio and subtitle tracks and video qualities from the catalogue, and the CDN that
     * served it, if one did.
     */
    private fun manifest(path: String, cdn: String?): Reply? {
        val id = Regex("/vod/([^/]+)/manifest\\.mpd").matchEntire(path)?.groupValues?.get(1) ?: return null
        val asset = catalogue()[id] ?: return null
        streamsServed += "${cdn ?: "origin"} $path"
        return Reply(200, buildJsonObject {
            put("duration", asset["duration"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0)
            put("audio", asset["audioTracks"] ?: JsonArray(emptyList()))
            put("subtitles", asset["subtitleTracks"] ?: JsonArray(emptyList()))
            put("qualities", asset["videoQualities"] ?: JsonArray(emptyList()))
            cdn?.let { put("cdn", it) }
        }.toString())
    }

    private fun catalogue(): Map<String, JsonObject> =
        (data("catalogue").jsonArray + data("episodes").jsonArray).associate { it.jsonObject.str("id")!! to it.jsonObject }

    // A show's episodes: the catalogue's and the episodes data file's, by season and number.
    private fun episodes(showId: String): List<JsonObject> =
        (data("catalogue").jsonArray + data("episodes").jsonArray).map { it.jsonObject }
            .filter { it.str("type") == "episode" && it.str("showId") == showId }
            .sortedWith(compareBy({ it.str("seasonNumber")!!.toInt() }, { it.str("episodeNumber")!!.toInt() }))

    // shows/{id}/seasons: the show's seasons with their episode counts; shows/{id}/seasons/{number}/episodes:
    // a page of that season's episodes from start.
    private fun showContent(path: List<String>, query: Map<String, String>): Reply {
        val showId = path.first()
        if (catalogue()[showId]?.str("type") != "container") return Reply(404, "\"NOT_FOUND\"")
        val bySeason = episodes(showId).groupBy { it.str("seasonNumber")!! }
        return when (path.size) {
            2 -> Reply(200, JsonArray(bySeason.map { (number, items) ->
                buildJsonObject {
                    put("id", number)
                    put("title", "Season $number")
                    put("seasonNumber", number.toInt())
                    put("showId", showId)
                    put("episodeCount", items.size)
                }
            }).toString())
            4 -> {
                val items = bySeason[path[2]] ?: return Reply(404, "\"NOT_FOUND\"")
                val start = query["start"]?.toInt() ?: 0
                Reply(200, buildJsonObject {
                    put("items", JsonArray(items.drop(start).take(query["size"]?.toInt() ?: 25)))
                    put("start", start)
                    put("total", items.size)
                }.toString())
            }
            else -> Reply(404, "\"NOT_FOUND\"")
        }
    }

    // Adds or removes the user's favourite in the favourites data file.
    private fun setFavorite(userId: String, assetId: String?, favorite: Boolean): Reply {
        if (assetId == null || assetId !in catalogue()) return Reply(404, "\"NOT_FOUND\"")
        synchronized(this) {
            val others = data("favorites").jsonArray.map { it.jsonObject }.filterNot { it.str("userId") == userId && it.str("assetId") == assetId }
            val entry = buildJsonObject {
                put("userId", userId)
                put("assetId", assetId)
            }
            File(dataDir, "favorites.json").writeText(JsonArray(if (favorite) others + entry else others).toString())
        }
        return Reply(200, "{}")
    }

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
        val items = progress(userId)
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
