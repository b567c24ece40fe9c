// Stand-in for the Bitmovin offline SDK (com.bitmovin.player.api.offline), which no registry here
// serves. A manager downloads one source into its folder under the given location: a protected
// source's offline licence is asked for first at its licence URL and kept in the folder's ".drm"
// file (a refusal ends the download with an error); then the source's content is written to the
// folder's "content" file, with progress in percent.
package com.bitmovin.player.api.offline

import android.content.Context
import com.bitmovin.player.api.source.SourceConfig
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

enum class OfflineOptionEntryAction { Download, Delete }

enum class OfflineOptionEntryState { NotDownloaded, Downloading, Downloaded, Failed }

class OfflineOptionEntry(val id: String) {
    var action: OfflineOptionEntryAction? = null
    var state: OfflineOptionEntryState = OfflineOptionEntryState.NotDownloaded
}

class OfflineContentOptions(val videoOptions: List<OfflineOptionEntry>)

interface OfflineContentManagerListener {
    fun onOptionsAvailable(sourceConfig: SourceConfig, options: OfflineContentOptions)
    fun onProgress(sourceConfig: SourceConfig, progress: Float)
    fun onCompleted(sourceConfig: SourceConfig, options: OfflineContentOptions)
    fun onError(sourceConfig: SourceConfig, message: String)
    fun onDrmLicenseUpdated(sourceConfig: SourceConfig)
}

class OfflineContentManager private constructor(
    private val sourceConfig: SourceConfig,
    private val folder: File,
    private val listener: OfflineContentManagerListener,
) {
    private val options = OfflineContentOptions(listOf(OfflineOptionEntry("video")))
    @Volatile private var thread: Thread? = null

    /** The downloaded content's file (there once the download has completed). */
    val contentFile: File get() = File(folder, "content")

    fun getOptions() = listener.onOptionsAvailable(sourceConfig, options)

    /** The downloaded content as a source the player plays from the device; null until it is complete. */
    fun getOfflineSourceConfig(): SourceConfig? =
        contentFile.takeIf { it.exists() }?.let { SourceConfig(it.toURI().toString(), sourceConfig.type, sourceConfig.title) }

    /** Downloads the entries marked [OfflineOptionEntryAction.Download], on a thread of its own. */
    fun process(options: OfflineContentOptions) {
        val entry = options.videoOptions.firstOrNull { it.action == OfflineOptionEntryAction.Download } ?: return
        entry.state = OfflineOptionEntryState.Downloading
        thread = Thread {
            try {
                folder.mkdirs()
                if (sourceConfig.drmConfig != null) downloadLicense()
                download()
                entry.state = OfflineOptionEntryState.Downloaded
                listener.onCompleted(sourceConfig, options)
            } catch (e: IOException) {
                entry.state = OfflineOptionEntryState.Failed
                if (!Thread.currentThread().isInterrupted) listener.onError(sourceConfig, e.message ?: "")
            }
        }.apply { start() }
    }

    /** Asks the licence server for the offline licence and keeps it; a refusal throws. */
    fun downloadLicense() {
        val connection = URL(sourceConfig.drmConfig!!.licenseUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(sourceConfig.url.toByteArray()) }
        if (connection.responseCode !in 200..299) throw IOException("DRM license request failed: ${connection.responseCode}")
        File(folder, ".drm").writeBytes(connection.inputStream.use { it.readBytes() })
        listener.onDrmLicenseUpdated(sourceConfig)
    }

    private fun download() {
        val connection = URL(sourceConfig.url).openConnection() as HttpURLConnection
        if (connection.responseCode != 200) throw IOException("Source request failed: ${connection.responseCode}")
        val length = connection.contentLengthLong
        val part = File(folder, "content.part")
        connection.inputStream.use { input ->
            part.outputStream().use { output ->
                val buffer = ByteArray(4096)
                var written = 0L
                while (true) {
                    if (Thread.currentThread().isInterrupted) throw IOException("Cancelled")
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    written += read
                    if (length > 0) listener.onProgress(sourceConfig, 100f * written / length)
                }
            }
        }
        part.renameTo(contentFile)
    }

    /** Stops a running download and removes everything kept for the source. */
    fun deleteAll() {
        thread?.interrupt()
        thread?.join()
        folder.deleteRecursively()
    }

    companion object {
        @JvmStatic
        fun getOfflineContentManager(
            sourceConfig: SourceConfig,
            location: String,
            id: String,
            listener: OfflineContentManagerListener,
            context: Context,
        ) = OfflineContentManager(sourceConfig, File(location, id), listener)
    }
}
