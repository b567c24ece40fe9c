/*
 * Serializes a value with the given JSON adapter into an in-memory buffer, then wraps the buffered
 * bytes as a request body whose content type is JSON with UTF-8.
 */
package app.converter

import moshi.JsonAdapter
import moshi.JsonUtf8Writer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit.Converter

class JsonRequestBodyConverter<T>(val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = JsonUtf8Writer(buffer)
        adapter.toJson(writer, value)
        // Reading the full buffer size drains every written byte into an immutable byte string
        // before it becomes the body.
        return buffer.readByteString(buffer.size).toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
