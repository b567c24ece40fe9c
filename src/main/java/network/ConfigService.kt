package network

import app1001.common.domain.model.mika.MikaConfigurationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/** The middleware's configuration calls. */
class ConfigService(private val client: HttpClient) {
    suspend fun getMikaConfiguration(): MikaConfigurationResponse = client.get("config/mika").body()
}
