// Ktor http: URLBuilder.path(path) (u); Ktor io: ByteReadChannel.readRemaining() (S).
package Q6

import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining

object a_2 {
    @JvmStatic
    fun u(url: URLBuilder, path: String) = url.path(path)

    @JvmStatic
    suspend fun S(channel: ByteReadChannel): kotlinx.io.Source = channel.readRemaining()
}
