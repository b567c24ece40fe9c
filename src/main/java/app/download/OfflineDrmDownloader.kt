/*
 * Obtains, checks, renews or replaces the offline Widevine license for one downloaded content item
 * and stores its key set id beside the download. run() calls downloadDrmLicense() and turns its
 * result or exception into callback reports. downloadDrmLicense() reads the saved track state and
 * the ".drm" file that holds a Base64 key set id. With no tracks it clears the stored id; with a
 * stored id it queries the license durations and then renews the license or releases it and
 * fetches a new one; with no stored id it fetches a new one. resolveFormatLicense() loads the HLS,
 * DASH or Smooth source to find a format that carries DRM init data, requests an offline license
 * for it on a blocking session, and saves the resulting id through the holder.
 */
package app.download

import actions.DownloadAction

import android.net.Uri
import android.util.Base64
import android.util.Pair

import androidx.core.view.i_2
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.hls.HlsMediaSource.Factory

import cache.DrmLicenseValue

import caching.CachedDataSources

import http.client.request.ContentCallback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.offline.OfflineContent
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2
import com.npaw.analytics.video.cdn.a_2

import coroutines.CoroutineBuilders
import coroutines.CoroutineContextHolder

import dash.DashParser

import dashmanifest.DashManifest

import dashutil.DashUtil

import datasource.CountingDataSource
import datasource.DataSourceFactory
import datasource.DataSourceLoader
import datasource.DataSpec
import datasource.RequestProperties

import diagnostics.DrmErrorCode
import diagnostics.FileErrorCode
import diagnostics.GeneralErrorCode
import diagnostics.Logger

import drmerrors.UnsupportedDrmException

import drmfactory.DrmSessionFactory

import drmmanager.DrmSessionManager

import drmsession.DrmLicenseException
import drmsession.DrmLicenseSession
import drmsession.DrmSchemeSet
import drmsession.LicenseRequestListener

import files.FileStorage

import hls.HlsDataSourceFactory

import holders.ValueHolder

import license.HttpLicenseCallback

import listeners.PlayerListener

import app.media.DataSourceCounter

import media.MediaSourceLoader
import media.SourceRenderers
import media.SourceTrackSelector

import mediacommon.WidevineUuids

import offlinedata.DefaultExtractors
import offlinedata.DownloadPaths
import offlinedata.SourceLoader
import offlinedata.SourceLoaderCoroutine

import parsing.ExtractorFactory

import policies.LoadErrorPolicy

import smooth.SmoothManifest

import storage.DrmSessionHolder
import storage.ExtractorProvider

import tasks.DispatchTask

import trackselection.TrackSelectionResult

import upstream.CompositeDataSourceFactory

import util.Assertions
import util.IoUtils

import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.util.Collections

/**
 * Every manifest load and key request below blocks the calling thread, so run() occupies its
 * thread until all license work has finished. Only the first of preferredAudioStreamKeys decides
 * which stream's format gets licensed.
 */
internal class OfflineDrmDownloader(
    private val offlineContent: OfflineContent,
    private val userAgent: String,
    val preferredAudioStreamKeys: List<StreamKey>?,
    private val cdnAnalytics: a_2,
    contentReadyContinuation: i_2,
    drmLicenseContinuation: i_2,
    private val playerCallback: PlayerListener
) : Runnable {

    /**
     * Fixed to true, so the empty-track branch in downloadDrmLicense runs whenever no tracks were
     * read.
     */
    private val releaseWhenDone = true
    /**
     * Optional; when it is null, neither results nor errors are reported from run().
     */
    var listener: ContentCallback? = null

    /**
     * Results are reported through ContentCallback keyed by the content id. Any exception is
     * mapped to an error code and a message array and passed to the errorCallback of the
     * listener's holder, which must be a ValueHolder or the cast throws out of run().
     */
    override fun run() {
        try {
            val drmSuccess = downloadDrmLicense()
            if (listener != null) {
                ContentCallback.onDrmLicenseResult(offlineContent.contentId, drmSuccess)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.let { l ->
                val contentId = offlineContent.contentId
                // Only license and IO failures carry the exception message, with an empty string
                // used when the message is null; unsupported-DRM and all other failures send an
                // empty array.
                val (errorCode, errorData) = when (e) {
                    is DrmLicenseException -> DrmErrorCode.DrmGeneral to arrayOf(e.message ?: "")

                    is IOException -> FileErrorCode.FileAccessDenied to arrayOf(e.message ?: "")
                    is UnsupportedDrmException -> DrmErrorCode.DrmUnsupported to arrayOf<String>()
                    else -> GeneralErrorCode.General to arrayOf<String>()
                }

                (l.holder as ValueHolder).errorCallback.invoke(
                    contentId,
                    errorCode,
                    errorData
                )
            }
        }
    }

    /**
     * Returns false when the source cannot be handled, when no tracks remain and no license was
     * stored, when the stored license reports unlimited durations, or when no format is found on
     * the fetch-only path; otherwise it returns true.
     */
    fun downloadDrmLicense(): Boolean {
        // For HLS with preferred keys given, at least one key must have groupIndex 0. For example,
        // keys with group indices [1, 2] abort with false before any file is read. A null list
        // skips this check.
        if (offlineContent.sourceConfig.type == SourceType.Hls &&
            preferredAudioStreamKeys != null &&
            preferredAudioStreamKeys.count { it.groupIndex == 0 } == 0) {
            if (listener != null) {
                ContentCallback.onDrmLicenseResult(offlineContent.contentId, false)
            }
            return false
        }

        // Only Widevine configurations are handled; any other DRM config, or none at all, returns
        // false without touching storage.
        val drmConfig = offlineContent.sourceConfig.drmConfig ?: return false
        val drmWidevineConfig = if (drmConfig.uuid == WidevineConfig.UUID) drmConfig else null
            ?: return false

        // Track state written by the download; an empty result means no tracks are downloaded for
        // this content.
        val offlineFileBasePath = DownloadPaths.trackStateFile(offlineContent)
        val fileStorage = FileStorage(offlineFileBasePath, 4)
        val tracks = fileStorage.readTracks(*DefaultExtractors.all)

        // The key set id lives in a hidden .drm file inside the content folder and is written
        // later through drmSessionHolder.saveKeySetId.
        val licensePath = DownloadPaths.contentFolder(offlineContent)
        val licenseFile = File(licensePath, ".drm")
        val drmSessionHolder = DrmSessionHolder().apply {
            storage = FileStorage(licenseFile, 7)
        }
        // File layout: an int version (only values of 0 or below are accepted), an int byte
        // length, then that many bytes of Base64 text that decode to the raw key set id. For
        // example, a length of 24 must be followed by exactly 24 bytes in a single read; a shorter
        // read throws IOException.
        val offlineLicenseKeySetId = if (licenseFile.exists()) {
            val inputStream = (drmSessionHolder.storage as FileStorage).openRead()
            DataInputStream(inputStream).use { dataInputStream ->
                val version = dataInputStream.readInt()
                if (version > 0) {
                    throw IOException("Unsupported drm file version: $version")
                }
                val contentLength = dataInputStream.readInt()
                val encodedKeySetId = ByteArray(contentLength)
                if (contentLength != dataInputStream.read(encodedKeySetId)) {
                    throw IOException("Invalid drm file")
                }
                android.util.Base64.decode(encodedKeySetId, Base64.DEFAULT)
            }
        } else {
            null
        }

        // With no downloaded tracks the stored id is cleared, and the result only tells whether an
        // id existed before the clear.
        if (releaseWhenDone && tracks.isEmpty()) {
            drmSessionHolder.saveKeySetId(null)
            return offlineLicenseKeySetId != null
        }

        // This is evaluated only on first access, which happens only on the two paths that fetch a
        // new license. The renew path and the unlimited-duration path never compute it.
        val lazyDrmLicenseValue = lazy(DispatchTask(this, 10))

        // A stored offline license exists: check how long it stays valid
        if (offlineLicenseKeySetId != null && offlineLicenseKeySetId.isNotEmpty()) {
            // A separate session manager is built here only to query the stored license; it uses
            // the license URL from the config and the caller's user agent.
            val keyRequestParameters = HashMap<String, String>()
            val uuid = WidevineUuids.WIDEVINE
            val mediaDrmProvider = DrmSchemeSet.defaultProvider
            val clearContentTrackTypes = IntArray(0)
            val loadErrorPolicy = LoadErrorPolicy(15)
            keyRequestParameters.clear()
            val licenseRequestProperties = RequestProperties(0)
            licenseRequestProperties.userAgent = userAgent
            val licenseCallback = HttpLicenseCallback(drmWidevineConfig.licenseUrl, false, licenseRequestProperties)
            val drmSessionManager = DrmSessionManager(
                uuid,
                mediaDrmProvider,
                licenseCallback,
                keyRequestParameters,
                false,
                clearContentTrackTypes,
                true,
                loadErrorPolicy,
                300000L,
                false
            )
            // The result is cast to a Pair whose two values are read as nullable Long license
            // durations.
            val licenseDuration = MediaSourceLoader.use(
                DrmLicenseSession(drmSessionManager, LicenseRequestListener()),
                DownloadAction(offlineLicenseKeySetId, 23)
            ) as Pair<*, *>
            val first = licenseDuration.first as Long?
            val second = licenseDuration.second as Long?
            if (first == null || first != Long.MAX_VALUE || second == null || second != Long.MAX_VALUE) {
                // When the config's d flag is set, the stored id is renewed in place and the
                // method returns true without calling saveKeySetId.
                if (drmWidevineConfig.d) {
                    // Renew the stored offline license (mode 2 = download)
                    val drmSessionWrapper = DrmSessionFactory.create(drmWidevineConfig, userAgent, cdnAnalytics)
                    val handlerThread = drmSessionWrapper.handlerThread
                    try {
                        // Synchronizing on the wrapper keeps key requests on it serial. The
                        // handler thread is quit in finally, so it stops even when the request
                        // throws.
                        synchronized(drmSessionWrapper) {
                            drmSessionWrapper.blockingKeyRequest(
                                2,
                                DrmLicenseSession.emptyFormat,
                                offlineLicenseKeySetId
                            )
                        }
                    } finally {
                        handlerThread.quit()
                    }
                    return true
                }

                // Release the stored offline license (mode 3 = release) before acquiring a new one
                try {
                    val drmSessionWrapper = DrmSessionFactory.create(drmWidevineConfig, userAgent, cdnAnalytics)
                    val handlerThread = drmSessionWrapper.handlerThread
                    try {
                        synchronized(drmSessionWrapper) {
                            drmSessionWrapper.blockingKeyRequest(
                                3,
                                DrmLicenseSession.emptyFormat,
                                offlineLicenseKeySetId
                            )
                        }
                    } finally {
                        handlerThread.quit()
                    }
                } catch (e: DrmLicenseException) {
                    Logger.warn("Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses Reason: ${e.message}")
                    e.printStackTrace()
                }

                // When a license value is available, data loading is wrapped by CachedDataSources;
                // otherwise the plain composite factory is used.
                val drmLicense = lazyDrmLicenseValue.value as DrmLicenseValue?
                val analyticsListener = e_2(cdnAnalytics, 23)
                val requestProperties = RequestProperties(0)
                requestProperties.userAgent = userAgent
                val dataSourceFactory: DataSourceFactory =
                    CompositeDataSourceFactory(null, 10, analyticsListener, requestProperties)
                resolveFormatLicense(
                    drmWidevineConfig,
                    drmSessionHolder,
                    preferredAudioStreamKeys,
                    if (drmLicense != null) CachedDataSources.wrap(dataSourceFactory, drmLicense, false) else dataSourceFactory
                )
                // This path returns true whatever resolveFormatLicense returns.
                return true
            }
            return false
        } else {
            // No stored id, or an empty one: fetch a new license and return the result of
            // resolveFormatLicense directly.
            val drmLicense = lazyDrmLicenseValue.value as DrmLicenseValue?
            val analyticsListener = e_2(cdnAnalytics, 23)
            val requestProperties = RequestProperties(0)
            requestProperties.userAgent = userAgent
            val dataSourceFactory: DataSourceFactory =
                CompositeDataSourceFactory(null, 10, analyticsListener, requestProperties)

            return resolveFormatLicense(
                drmWidevineConfig,
                drmSessionHolder,
                preferredAudioStreamKeys,
                if (drmLicense != null) CachedDataSources.wrap(dataSourceFactory, drmLicense, false) else dataSourceFactory
            )
        }
    }

    /**
     * Only the first stream key is used. With no key, HLS loads its default selection and DASH
     * picks a representation from the first period; Smooth never uses keys. Returns false only
     * when no format is found. It also returns true when the format has no Widevine data, in which
     * case a null key set id is saved.
     */
    @Throws(UnsupportedDrmException::class, IOException::class)
    fun resolveFormatLicense(
        drmConfig: DrmConfig,
        drmSessionHolder: DrmSessionHolder,
        list: List<StreamKey>?,
        dataSourceFactory: DataSourceFactory
    ): Boolean {
        val sourceConfig = offlineContent.sourceConfig
        val selectedStreamKey = if (list != null) list.firstOrNull() else null
        val format: Format? = when (sourceConfig.type) {
            SourceType.Hls -> {
                val streamKeys = if (selectedStreamKey != null) listOf(selectedStreamKey) else null
                // This is applied after the loading step to pull the chosen format out of the
                // source container.
                val formatSelector = DownloadAction(this, 17)
                val variant = MediaSourceLoader.mediaItemBuilder(
                    sourceConfig,
                    streamKeys,
                    PlayerConfig()
                ).build()

                val trackSelector = SourceTrackSelector()
                val loader = SourceLoader(trackSelector, SourceRenderers())

                // use closes the loader after the format is read. runBlocking waits on the
                // container's dispatcher until SourceLoaderCoroutine completes against the built
                // HLS source; its result is cast but not kept.
                loader.use { sourceContainer ->
                    val factory = Factory(HlsDataSourceFactory(dataSourceFactory, 0))
                    factory.j = false
                    val hlsMediaSource = factory.createMediaSource(variant)

                    CoroutineBuilders.runBlocking(
                        sourceContainer.dispatcher.value as CoroutineContextHolder,
                        SourceLoaderCoroutine(
                            sourceContainer,
                            variant,
                            hlsMediaSource,
                            TrackSelectionResult.defaultParameters,
                            DownloadPaths.rendererCapabilities,
                            null
                        )
                    ) as TrackSelectionResult
                    formatSelector.invoke(sourceContainer) as Format?
                }
            }

            SourceType.Dash -> {
                val dataSource = dataSourceFactory.createDataSource()

                val manifestParser: ExtractorFactory = DashParser(cdnAnalytics)
                val uri = Uri.parse(sourceConfig.url)
                val headers = Collections.emptyMap<String, String>()
                Assertions.checkStateNotNull(uri, "The uri must be set.")
                // Requests the whole manifest from offset 0 with an unbounded length of -1 and no
                // extra headers.
                val dataSpec = DataSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 1, null)
                val countingDataSource = CountingDataSource(dataSource)
                DataSourceCounter.nextId.getAndIncrement()
                countingDataSource.bytesRead = 0L
                val inputStream = DataSourceLoader(countingDataSource, dataSpec)
                val loadedManifest = try {
                    inputStream.open()
                    // The URI is read from the wrapped source after open, so the parser receives
                    // the URI that was actually opened.
                    val loadedUri = countingDataSource.dataSource.uri!!
                    manifestParser.parse(loadedUri, inputStream)
                } finally {
                    // The stream is closed whether parsing succeeds or throws; a null parse result
                    // then fails at the !! below.
                    IoUtils.closeQuietly(inputStream)
                }
                val manifest = loadedManifest!! as DashManifest

                // The key's period, group and stream indices address a representation directly; an
                // out-of-range index throws instead of falling back.
                if (selectedStreamKey != null) {
                    val periodIndex = selectedStreamKey.periodIndex
                    val adaptationSets = manifest.getPeriod(periodIndex).adaptationSets
                    val groupIndex = selectedStreamKey.groupIndex
                    val representation =
                        adaptationSets[groupIndex].representations[selectedStreamKey.streamIndex]
                    // Reads the representation's media to obtain a sample format, which is merged
                    // with the manifest format when found; the manifest format alone is used when
                    // nothing is loaded.
                    val sampleFormat = DashUtil.loadSampleFormat(
                        dataSourceFactory.createDataSource(),
                        manifest.getPeriod(periodIndex).adaptationSets[groupIndex].type,
                        representation
                    )
                    if (sampleFormat != null) {
                        sampleFormat.withManifestFormatInfo(representation.format)
                    } else {
                        representation.format
                    }
                } else {
                    val sampleDataSource = dataSourceFactory.createDataSource()
                    val firstPeriod = manifest.getPeriod(0)

                    // Prefer a video representation (type 2), fall back to audio (type 1)
                    var representation = DashUtil.getFirstRepresentation(firstPeriod, 2)
                    var trackType = 2
                    if (representation == null) {
                        representation = DashUtil.getFirstRepresentation(firstPeriod, 1)
                        trackType = 1
                    }

                    // A first period with neither video nor audio yields no format, so the method
                    // returns false.
                    if (representation == null) {
                        null
                    } else {
                        val sampleFormat = DashUtil.loadSampleFormat(
                            sampleDataSource,
                            trackType,
                            representation
                        )
                        if (sampleFormat != null) {
                            sampleFormat.withManifestFormatInfo(representation.format)
                        } else {
                            representation.format
                        }
                    }
                }
            }

            SourceType.Smooth -> {
                val dataSource = dataSourceFactory.createDataSource()

                val manifestParser: ExtractorFactory = ExtractorProvider(26)
                val uri = Uri.parse(sourceConfig.url)
                val headers = Collections.emptyMap<String, String>()
                Assertions.checkStateNotNull(uri, "The uri must be set.")
                val dataSpec = DataSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 1, null)
                val countingDataSource = CountingDataSource(dataSource)
                DataSourceCounter.nextId.getAndIncrement()
                countingDataSource.bytesRead = 0L
                val inputStream = DataSourceLoader(countingDataSource, dataSpec)
                val loadedManifest = try {
                    inputStream.open()
                    val loadedUri = countingDataSource.dataSource.uri!!
                    manifestParser.parse(loadedUri, inputStream)
                } finally {
                    IoUtils.closeQuietly(inputStream)
                }
                val manifest = loadedManifest!! as SmoothManifest

                // Picks the first format across all stream elements, in order, that carries DRM
                // init data; the result is null if none does.
                manifest.streamElements.flatMap { it.formats.toList() }.firstOrNull { it.drmInitData != null }
            }

            else -> null
        }

        if (format == null) {
            return false
        }

        var drmLicenseData: ByteArray? = null
        val drmInitData = format.drmInitData
        if (drmInitData != null) {
            // Scheme data entries are scanned in order, and a Widevine match serves only as a
            // presence check; the request itself is made with the whole format.
            val widevineDrmInitData = (0 until drmInitData.schemeDataCount)
                .map { drmInitData.get(it) }
                .find { schemeData -> schemeData.matches(WidevineUuids.WIDEVINE) }

            if (widevineDrmInitData != null) {
                val drmSessionWrapper = DrmSessionFactory.create(drmConfig, userAgent, cdnAnalytics)
                val handlerThread = drmSessionWrapper.handlerThread

                try {
                    synchronized(drmSessionWrapper) {
                        // Request offline DRM Widevine license (mode 2 = download)
                        Assertions.checkArgument(format.drmInitData != null)
                        // A null key set id asks for a new offline license; the returned bytes are
                        // the id to store.
                        drmLicenseData = drmSessionWrapper.blockingKeyRequest(2, format, null)
                    }
                } finally {
                    handlerThread.quit()
                }
            }
        }

        // Saved even when null, which replaces any previous id when the format had no Widevine
        // data.
        drmSessionHolder.saveKeySetId(drmLicenseData)
        return true
    }

}
