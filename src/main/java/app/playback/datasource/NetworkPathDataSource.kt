/*
 * Opens URIs through the upstream source, with every other z_2 call delegated unchanged.
 */
package app.playback.datasource

import db.withScheme
import java.io.IOException
import x2.DataSpec
import x2.z_2

internal class NetworkPathDataSource(
    private val upstream: z_2,
    val logger: i8.f_2,
) : z_2 by upstream {

    override fun b(dataSpec: DataSpec): Long {
        val uri = dataSpec.a.toString()
        // A scheme-relative URI such as "//host/a.m3u8" is opened as https first, and if that
        // throws IOException it is logged and retried as http. A failure on the http attempt
        // propagates.
        val isNetworkPath = uri.startsWith("//")
        if (!isNetworkPath) {
            return upstream.b(dataSpec)
        } else {
            try {
                return upstream.b(dataSpec.withScheme("https"))
            } catch (e: IOException) {
                logger.a(i8.g_2.General, "Network-path reference URI could not be reached over https, falling back to http.")
                return upstream.b(dataSpec.withScheme("http"))
            }
        }
    }
}
