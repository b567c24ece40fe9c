// Ktor's multipart body (MultiPartData), read from a byte channel by Ktor's own CIO reader.
package multipart

import io.ktor.http.cio.CIOMultipartDataBase
import io.ktor.http.content.MultiPartData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.CoroutineContext

typealias MultipartBody = MultiPartData

@OptIn(InternalAPI::class)
fun MultipartBody(context: CoroutineContext, channel: ByteReadChannel, contentType: CharSequence, contentLength: Long?): MultipartBody =
    CIOMultipartDataBase(context, channel, contentType, contentLength)
