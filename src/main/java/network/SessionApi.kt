package network

import app1001.common.service.login.model.FavoriteItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/** The middleware's calls on the signed-in user's lists. */
class SessionApi(private val client: HttpClient) {
    suspend fun getFavorites(): List<FavoriteItem> = client.get("svod/accounts/favorites").body()
}
