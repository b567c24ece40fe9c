package app.consent

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.Serializable

/** The middleware's consent call: the user agrees to share their account with the partner [ConsentBody.consentCode]. */
class ConsentApi(private val client: HttpClient) {
    suspend fun consent(consentCode: String): ConsentReply =
        client.post("svod/consent") { setBody(ConsentBody(consentCode)) }.body()
}

@Serializable data class ConsentBody(val consentCode: String)

@Serializable data class ConsentReply(val consented: Boolean = false)
