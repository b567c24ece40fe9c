/*
 * Prepares each DataSpec before opening it upstream. It adds a user-agent header when none is set,
 * binds the custom data to analyticsSession, and lets a request-preprocessing callback from the
 * player config rewrite the URI, method, body and headers. Reads, close and response queries pass
 * straight through to upstreamSource.
 */
package app.playback.datasource

import android.net.Uri
import com.bitmovin.player.api.PlayerConfig
import com.google.common.collect.ImmutableMap
import java.io.InterruptedIOException
import java.util.concurrent.ExecutionException
import x2.DataSpec
import x2.G_2
import x2.z_2

internal class UserAgentDataSource(
    val userAgent: String,
    val analyticsSession: R7.b_2,
    private val upstreamSource: z_2,
    val playerConfig: PlayerConfig,
    val logger: i8.f_2
): z_2 by upstreamSource {

    /**
     * Only the nullness of this value is read: a non-null value builds the request as D7.c_2, and
     * null builds it as R7.a_2.
     */
    var drmInitData : ByteArray? = null

    override fun b(dataSpec: DataSpec): Long {
        var dataSpec = dataSpec
        val headers = dataSpec.e

        // Only a non-empty value under the lowercase "user-agent" key counts as already set.
        val hasCustomUserAgent = headers["user-agent"]?.length ?: 0 > 0
        if (!hasCustomUserAgent) {
            val newDataSpecBuilder = dataSpec.a()
            newDataSpecBuilder.e = ImmutableMap.Builder<String, String>().putAll(headers).put("user-agent", userAgent).build()
            dataSpec = newDataSpecBuilder.a()
        }

        val customData = dataSpec.j
        // Null custom data is accepted, but any type other than DataSpecCustomData is rejected
        // with IllegalStateException.
        if (customData != null && customData !is DataSpecCustomData) {
            throw IllegalStateException("DataSpec customData must be of type DataSpecCustomData")
        }
        val dataSpecBuilder = dataSpec.a()
        // Both branches produce a new DataSpecCustomData for analyticsSession, so earlier custom
        // data is replaced, not merged.
        val bitmovinCustomData = customData as DataSpecCustomData?
        dataSpecBuilder.j = bitmovinCustomData?.let { DataSpecCustomData(analyticsSession)} ?: DataSpecCustomData(analyticsSession)
        dataSpec = dataSpecBuilder.a()
        val uri = dataSpec.a.toString()

        // Method code 2 becomes POST, 3 becomes HEAD, and any other code becomes GET.
        val method = when (dataSpec.c) {
            2 -> "POST"
            3 -> "HEAD"
            else -> "GET"
        }
        val request = drmInitData
            ?.let {
                D7.c_2(uri, dataSpec.e, dataSpec.d, method)
            }?: R7.a_2(uri, dataSpec.e, dataSpec.d, method)

        val preprocessHttpRequestCallback = playerConfig.h.a
        val newRequest: R7.a_2?
        if (preprocessHttpRequestCallback != null) {
            // Any other callback implementation fails this cast with ClassCastException; the
            // callback's four fields are passed on together with the session and the request.
            val callback = preprocessHttpRequestCallback as com.npaw.bitmovin.internal.b_2
            val future = com.npaw.bitmovin.internal.b(
                analyticsSession,
                request,
                callback.a,
                callback.b,
                callback.c,
                callback.d
            )

            newRequest = if (future != null ) {
                try {
                    // Blocks the calling thread until the callback's future completes; a null
                    // result leaves the DataSpec unchanged.
                    future.get() as R7.a_2?
                } catch (e: InterruptedException) {
                    logger.a(i8.g_2.General, "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: $uri")
                    // Restores the interrupt flag before rethrowing as InterruptedIOException, so
                    // callers still see the thread as interrupted.
                    Thread.currentThread().interrupt()
                    throw InterruptedIOException()
                } catch (e: ExecutionException) {
                    logger.a(i8.g_2.General, "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: $uri")
                    // A failed callback is logged and treated as no rewrite, so the prepared
                    // DataSpec is opened.
                    null
                }
            } else null
        } else {
            newRequest = null
        }

        if (newRequest != null) {
            val newDataSpecBuilder = dataSpec.a()

            newDataSpecBuilder.a = Uri.parse(newRequest.a)
            // Reverses the mapping above, and any unknown method name becomes code 1, the same as
            // GET.
            newDataSpecBuilder.c = when(newRequest.c) {
                "HEAD" -> 3
                "POST" -> 2
                "GET" -> 1
                else -> 1
            }

            newDataSpecBuilder.d = newRequest.d
            // Rewritten headers replace the old set entirely, and null headers become an empty
            // map, which also drops the added user-agent.
            newDataSpecBuilder.e = newRequest.b?: emptyMap()

            dataSpec = newDataSpecBuilder.a()
        }

        val contentLength = upstreamSource.b(dataSpec)
        return contentLength
    }

    override fun a(transferListener: G_2) {
        upstreamSource.a(transferListener)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return upstreamSource.read(buffer, offset, readLength)
    }

    override fun close() {
        upstreamSource.close()
    }

    override fun getUri(): Uri? = upstreamSource.uri

    override fun getResponseCode() = upstreamSource.responseCode

    override fun getResponseHeaders() = upstreamSource.responseHeaders
}
