/*
 * Reads and changes the signed-in user's favourites through the middleware client. Adding and
 * removing take different shapes: a POST with a JSON body, or a DELETE with the id in the path.
 */
package network

import app1001.common.service.login.model.FavoriteItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The middleware's calls on the signed-in user's lists. */
class SessionApi(private val client: HttpClient) {
    suspend fun getFavorites(): List<FavoriteItem> = client.get("svod/accounts/favorites").body()

    /** Adds [contentId] to the user's favourites, or removes it. */
    suspend fun setFavorite(contentId: String, favorite: Boolean) {
        // The favorite flag only picks the verb; neither branch reads a response.
        if (favorite) {
            client.post("svod/accounts/favorites") {
                // The content type is set so that the JsonObject body goes out as JSON.
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("contentId", contentId) })
            }
        } else {
            // Removal sends no body; the id goes in the path as given.
            client.delete("svod/accounts/favorites/$contentId")
        }
    }
}
