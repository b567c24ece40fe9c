/*
 * Turns values from several player-related flows into updates of the view model's shared state,
 * with the integer kind choosing which flow an instance serves and how its values are cast. Every
 * branch writes to viewModel.mutableState through a compare-and-set retry loop, so a write that
 * races with another writer is redone on the fresh state rather than lost. Each branch then emits
 * to downstream, directly or through a private helper. Kind 0 also drives the player by loading a
 * source with DRM settings, pausing or time-shifting. Kinds 4 and 5 react to connectivity, kind 6
 * builds an ad tag URL from a template, and the other kinds set extras, titles and progress.
 */
package player

import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
import app1001.common.domain.model.mika.MikaConfigurationResponse
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.source.SourceConfig
import connectivity.ConnectionConnected
import connectivity.ConnectionDisconnected
import connectivity.ConnectionState
import connectivity.RetryPolicy
import content.contentTypeOf
import content.isLiveContent
import app.middleware.repository.FlowOperator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import localization.ExtrasHolder
import app.player.BackgroundEvent
import app.player.BaseBitmovinPlayer
import app.player.CollectFlowAction
import app.player.ConnectionChangedEvent
import app.player.DetachEvent
import app.player.LoadSourceEvent
import app.player.PauseEvent
import app.player.PlayEvent
import playback.PlayerEvent
import app.player.ResetAction
import app.player.ResumeEvent
import app.player.StopEvent
import playback.SuspendEvent
import app.player.WidevineLicenseFunction
import reporting.reportError
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max

// One collector for several player flows; kind selects which state update runs.
class ContentSource(
    val downstream: FlowCollector<Any?>,
    val viewModel: PlayerViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Casts value to the type its kind expects, so a value of another type throws
     * ClassCastException and each instance must be attached only to its matching flow. Kinds 7, 8
     * and 9 delegate to helpers that emit themselves. Any kind outside 0 to 9 lands in the else
     * branch and is treated as a nullable MediaAsset.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as PlayerEvent
                // Records the event as lastEvent before acting on it, so state observers see it
                // even for events with no handling below. The loop retries until no other writer
                // has changed the state between the read and compareAndSet.
                do {
                    val oldState = viewModel.mutableState.value
                } while (!viewModel.mutableState.compareAndSet(oldState, oldState.copy(lastEvent = event)))
                if (event is LoadSourceEvent) {
                    val media = viewModel.state.value.media
                    val asset = media?.asset

                    // The DRM flag, token and session come from the current state snapshot. Only
                    // the first content-type branch passes the token and session to its license
                    // function.
                    val drmEnabled = viewModel.state.value.drmEnabled
                    val drmToken = viewModel.state.value.drmToken
                    val drmSession = viewModel.state.value.drmSession
                    // buildSource gives the URL, content type and source type. The asset may be
                    // null here because media is optional.
                    val (sourceUrl, contentType, sourceType) = viewModel.buildSource(asset)

                    // The content type decides the DRM setup, and the first matching check wins.
                    // The third check also needs drmEnabled, and every other case loads the source
                    // with no DRM configuration.
                    val widevineConfig: WidevineConfig?
                    if (contentType.isStarzplay()) {
                        widevineConfig = WidevineConfig("https://widevine-proxy.drm.technology/proxy")
                        // Sets the config's g field to a license function built from the view
                        // model and the current token and session.
                        widevineConfig.g = WidevineLicenseFunction(viewModel, drmToken, drmSession)
                    } else if (contentType.isWide()) {
                        widevineConfig = WidevineConfig("https://widevine-dash.ezdrm.com/proxy?pX=YOUR_PX_ID")
                    } else if (contentType.isLaliga() && drmEnabled) {
                        // Takes the licence URL from the asset's streaming details and replaces
                        // the literal ${customData} marker with customData from state. If any link
                        // in the chain is null, the config gets a null URL.
                        val licenceUrl = asset?.mpegStreamingDetails
                            ?.drm?.widevine?.licenceUrl
                            ?.replace("\${customData}", viewModel.mutableState.value.customData)
                        widevineConfig = WidevineConfig(licenceUrl)
                    } else {
                        widevineConfig = null
                    }
                    // The chosen DRM config is passed as is, so it is null when no branch set one
                    // up.
                    viewModel.loadSource(
                        SourceConfig(
                            url = sourceUrl,
                            type = sourceType,
                            drmConfig = widevineConfig
                        )
                    )
                } else if (event == DetachEvent) {
                    // Detaching moves the player to a time shift of 0.0.
                    viewModel.player.timeShift(0.0)
                } else if (event == BackgroundEvent || event == StopEvent || event == PauseEvent || event == SuspendEvent) {
                    viewModel.player.pause()
                    // All four pause-type events pause the player and then set isPlaying to
                    // false.
                    do {
                        val oldState0 = viewModel.mutableState.value
                    } while (!viewModel.mutableState.compareAndSet(oldState0, oldState0.copy(isPlaying = false)))
                } else if (event == PlayEvent) {
                } else if (event == ResumeEvent) {
                }
                // Unit is passed on for every event, including those with no branch of their own.
                downstream.emit(Unit)
            }
            1 -> {
                // Copies the CDN url and the rating prompt threshold into state in one atomic
                // update, so observers never see one changed without the other.
                val config = value as MikaConfigurationResponse
                do {
                    val oldState1 = viewModel.mutableState.value
                    val ratingPromptThreshold = config.ratingPromptThreshold
                } while (!viewModel.mutableState.compareAndSet(
                        oldState1,
                        oldState1.copy(
                            cdnUrl = config.cdn.url,
                            ratingPromptThreshold = ratingPromptThreshold
                        )
                    ))
                downstream.emit(Unit)
            }
            2 -> {
                val map = value as Map<String, String>
                do {
                    val oldState2 = viewModel.mutableState.value
                    // Layout direction is derived from the current app language on every try, so
                    // the stored extras pair the latest language's direction with the received
                    // string map.
                    val layoutDirection = MikaConfigurationResponse.layoutDirection(
                        viewModel.localeManager.currentLanguage()
                    )
                } while (!viewModel.mutableState.compareAndSet(
                        oldState2,
                        oldState2.copy(extras = ExtrasHolder(layoutDirection, map))
                    ))
                downstream.emit(Unit)
            }
            3 -> {
                // Only the boolean from isLoggedIn() is kept. The rest of the auth state is
                // dropped.
                val authState = value as AuthState
                do {
                    val oldState3 = viewModel.mutableState.value
                } while (!viewModel.mutableState.compareAndSet(
                        oldState3,
                        oldState3.copy(isLoggedIn = authState.isLoggedIn())
                    ))
                downstream.emit(Unit)
            }
            4 -> {
                val cs = value as ConnectionState
                // Only ConnectionConnected counts as connected. A state that is neither that nor
                // ConnectionDisconnected sends no event, but it still stores isConnected as false.
                val connected = cs is ConnectionConnected
                if (connected) {
                    // Timber.tag applies only to the next log call on this thread, so it must come
                    // right before the d call.
                    Timber.tag("connection")
                    Timber.d("connection established")
                    viewModel.onEvent(ConnectionChangedEvent(true))
                } else if (cs == ConnectionDisconnected) {
                    viewModel.onEvent(ConnectionChangedEvent(false))
                    Timber.tag("connection")
                    Timber.d("no connection")
                }
                do {
                    val oldState4 = viewModel.mutableState.value
                } while (!viewModel.mutableState.compareAndSet(
                        oldState4,
                        oldState4.copy(isConnected = connected)
                    ))
                // Unlike the other kinds, this branch forwards the connection state itself rather
                // than Unit.
                downstream.emit(cs)
            }
            5 -> {
                val cs5 = value as ConnectionState
                if (cs5 is ConnectionConnected) {
                    // A connected state dispatches ResetAction. Disconnected and other states only
                    // pass Unit on.
                    viewModel.onAction(ResetAction)
                }
                downstream.emit(Unit)
            }
            6 -> {
                // Fills the placeholders of the view model's ad template and stores the result as
                // adTagUrl. A null asset still produces a URL, with the asset-based placeholders
                // mostly replaced by empty text.
                val asset = value as MediaAsset?
                do {
                    val oldState5 = viewModel.mutableState.value
                    val context = viewModel.context
                    val packageName = context.packageName
                    val vast = viewModel.googleImaCustomVast
                    val episodeStr: String
                    val sub: String
                    // The episode number and show title are filled only for Episode assets. Other
                    // assets get empty strings for both.
                    if (asset is Episode) {
                        episodeStr = asset.episodeNumber.toString()
                        sub = asset.showTitle
                    } else {
                        episodeStr = ""
                        sub = ""
                    }
                    // Joins genre names with commas and no trailing separator. Genres Drama and
                    // Comedy give "Drama,Comedy", and a null or empty list leaves "".
                    var genreStr = ""
                    asset?.genres?.forEach { g ->
                        var acc = genreStr
                        if (acc.length > 0) {
                            acc = "$acc,"
                        }
                        acc += g.name
                        genreStr = acc
                    }
                    // Parental ratings are joined the same way, so ratings 12 and PG give "12,PG".
                    var rating = ""
                    asset?.parentalRatings?.forEach { pr ->
                        var acc = rating
                        if (acc.length > 0) {
                            acc = "$acc,"
                        }
                        acc += pr.rating
                        rating = acc
                    }
                    val reqPkg = viewModel.requiredPackage.value
                    // Reads the real display size in pixels. If the window service is missing, the
                    // metrics keep their defaults, and if anything throws, the size falls back to
                    // 0 by 0.
                    val dims = try {
                        val wm = ContextCompat.getSystemService(context, WindowManager::class.java)
                        val metrics = DisplayMetrics()
                        wm?.defaultDisplay?.getRealMetrics(metrics)
                        Pair(metrics.widthPixels, metrics.heightPixels)
                    } catch (ex: Throwable) {
                        try {
                            // Cancellation is neither logged nor reported, but it is still caught
                            // here and turned into the 0 by 0 fallback. Errors thrown while
                            // reporting are reported in turn.
                            if (ex !is CancellationException) {
                                Timber.tag("runCatchingWithLog")
                                Timber.d(ex, "Error: %s", ex.message)
                                reportError(null, ex)
                            }
                        } catch (inner: Throwable) {
                            reportError(null, inner)
                        }
                        Pair(0, 0)
                    }
                    val (w0, h0) = dims
                    // The cache buster is a random non-negative Int, drawn again on each try.
                    val cb = (0..Int.MAX_VALUE).random()
                    // CAS may retry, so everything is recomputed inside the loop
                    val urlWithCb = vast.replace("{cb}", cb.toString())
                    // String.replace swaps every occurrence, and a placeholder absent from the
                    // template leaves the text unchanged. The template can therefore use any
                    // subset of these tokens.
                    val urlWithId = urlWithCb.replace("{CONTENT_ID}", asset?.id ?: "")
                    val urlWithEp = urlWithId.replace("{CONTENT_EPISODE}", episodeStr)
                    val urlWithTitle = urlWithEp.replace("{CONTENT_TITLE}", asset?.title ?: "")
                    val urlWithSeries = urlWithTitle.replace("{CONTENT_SERIES}", sub)
                    val urlWithGenre = urlWithSeries.replace("{CONTENT_GENRE}", genreStr)
                    // isLiveContent turns the asset into the text flag 1 or 0.
                    val urlWithLive = urlWithGenre.replace(
                        "{CONTENT_LIVESTREAM}",
                        if (isLiveContent(asset)) "1" else "0"
                    )
                    val urlWithDur = urlWithLive.replace(
                        "{DURATION}",
                        asset?.duration?.toString() ?: ""
                    )
                    val urlWithRating = urlWithDur.replace("{MPPA_RATING}", rating)
                    val urlWithLang = urlWithRating.replace(
                        "{LANGUAGE}",
                        Locale.getDefault().language
                    )
                    // Family safety comes from the state's current media asset, not the emitted
                    // one. A null value is written as the text null, because toString is called on
                    // the nullable Boolean.
                    val familySafe = viewModel.state.value.media?.asset?.isFamilySafe
                    val urlWithSafe = urlWithLang.replace(
                        "{FAMILY_SAFE}",
                        familySafe.toString()
                    )
                    val urlWithProv = urlWithSafe.replace(
                        "{PROVIDER}",
                        asset?.provider ?: ""
                    )
                    val urlWithYear = urlWithProv.replace(
                        "{ASSET_YEAR}",
                        asset?.publishDateRaw ?: ""
                    )
                    val urlWithCountry = urlWithYear.replace(
                        "{ASSET_COUNTRY}",
                        asset?.country ?: ""
                    )
                    // EPISODE_NUMBER reuses the value written for CONTENT_EPISODE. SEASON_NUMBER
                    // stays empty unless the asset is an Episode.
                    val urlWithEpNum = urlWithCountry.replace("{EPISODE_NUMBER}", episodeStr)
                    val seasonNum = (asset as? Episode)?.seasonNumber?.toString() ?: ""
                    val urlWithSeason = urlWithEpNum.replace("{SEASON_NUMBER}", seasonNum)
                    // The required package is written twice: raw through toString, and as the name
                    // that packageName returns for it.
                    val urlWithReq = urlWithSeason.replace(
                        "{REQUIRED_PACKAGE}",
                        reqPkg.toString()
                    )
                    val urlWithSub = urlWithReq.replace(
                        "{SUBSCRIPTION}",
                        app1001.common.domain.model.subscription.packageName(reqPkg)
                    )
                    val urlWithApp = urlWithSub.replace("{APP_BUNDLE}", packageName)
                    val urlWithAppName = urlWithApp.replace(
                        "{APP_NAME}",
                        viewModel.mikaConfiguration.value.appName
                    )
                    val urlWithVer = urlWithAppName.replace(
                        "{APP_VERSION}",
                        viewModel.appInfo.getVersion()
                    )
                    val urlWithPlat = urlWithVer.replace("{APP_PLATFORM}", "Android")
                    val device = viewModel.deviceInfo
                    val urlWithUa = urlWithPlat.replace(
                        "{USER_AGENT}",
                        device.userAgent
                    )
                    // LANGUAGE and DEVICE_LANGUAGE both take the default locale's language code,
                    // for example en.
                    val urlWithDevLang = urlWithUa.replace(
                        "{DEVICE_LANGUAGE}",
                        Locale.getDefault().language
                    )
                    val urlWithBrand = urlWithDevLang.replace("{BRAND_NAME}", device.brand)
                    val urlWithDevId = urlWithBrand.replace("{DEVICE_ID}", device.id)
                    val urlWithIsp = urlWithDevId.replace(
                        "{ISP_NAME}",
                        viewModel.state.value.ispName
                    )
                    val urlWithIp = urlWithIsp.replace("{IP}", viewModel.state.value.ipAddress)
                    val actorsStr = asset?.casts?.joinToString(",") ?: ""
                    val urlWithActors = urlWithIp.replace("{ACTORS}", actorsStr)
                    val producerStr = asset?.producers?.joinToString(",") ?: ""
                    val urlWithProducers = urlWithActors.replace(
                        "{CONTENT_PRODUCER_NAME}",
                        producerStr
                    )
                    // The content type also comes from the state's media asset rather than the
                    // emitted one. It uses the name of the value contentTypeOf returns, or empty
                    // text when there is no asset.
                    val contentType =
                        viewModel.state.value.media?.asset?.let { a ->
                            contentTypeOf(a)
                        }?.name ?: ""
                    val urlWithContentType = urlWithProducers.replace(
                        "{CONTENT_TYPE}",
                        contentType
                    )
                    // The screen size from the earlier lookup is filled in last, for example 1080
                    // and 2400, or 0 and 0 after a failure.
                    val finalUrl = urlWithContentType
                        .replace("{SCREEN_WIDTH}", w0.toString())
                        .replace("{SCREEN_HEIGHT}", h0.toString())
                } while (!viewModel.mutableState.compareAndSet(
                        oldState5,
                        oldState5.copy(adTagUrl = finalUrl)
                    ))
                downstream.emit(Unit)
            }
            7 -> {
                val map = value as Map<String, String>
                applyLayoutDirection(map)
            }
            8 -> {
                val show = value as Show
                applyShowTitle(show)
            }
            9 -> {
                val pos = (value as Number).toDouble()
                applyProgress(pos)
            }
            else -> {
                // A null asset changes nothing and only passes Unit on.
                val asset = value as MediaAsset?
                if (asset != null) {
                    val text = asset.title
                    do {
                        val old10 = viewModel.mutableState.value
                    } while (!viewModel.mutableState.compareAndSet(old10, old10.copy(title = text)))
                    // An empty title is still stored first. The show is then fetched by the asset
                    // id through FlowOperator with a RetryPolicy, launched in viewModelScope so it
                    // stops when that scope is cancelled. This call does not wait for the fetch.
                    if (text.length == 0) {
                        val showFlow = viewModel.cdnRepository.getShow(asset.id)
                        FlowOperator(CollectFlowAction(showFlow, viewModel, 3), RetryPolicy(3, 6, null))
                            .launchIn(viewModel.viewModelScope)
                    }
                }
                downstream.emit(Unit)
            }
        }
    }

    /**
     * Stores the show's title as the state title. Kind 8 routes here, and it writes the same field
     * that the else branch of emit fills from an asset.
     */
    private suspend fun applyShowTitle(value: Show) {
        do {
            val old = viewModel.mutableState.value
        } while (!viewModel.mutableState.compareAndSet(
                old,
                old.copy(title = value.title)
            ))
        downstream.emit(Unit)
    }

    /**
     * Updates the play flag, the position and duration texts, and the progress range from the
     * player. The range is computed differently for live and on-demand playback.
     */
    private suspend fun applyProgress(position: Double) {
        if (viewModel.player.isLive) {
            do {
                val old = viewModel.mutableState.value
                val playing = viewModel.player.isPlaying
                // The live range is the size of maxTimeShift with a floor of 1.0. A maxTimeShift
                // of -1800 gives 1800, and 0 gives 1.0, so the range is never zero.
                val maxValue = max(1.0, abs(viewModel.player.maxTimeShift))
                val positionText = BaseBitmovinPlayer.formatTime(position)
                val durationText = BaseBitmovinPlayer.formatTime(viewModel.player.duration)
            } while (!viewModel.mutableState.compareAndSet(
                    old,
                    old.copy(
                        isPlaying = playing,
                        durationText = durationText,
                        positionText = positionText,
                        maxProgress = maxValue,
                        progress = position
                    )
                ))
        } else {
            do {
                val old = viewModel.mutableState.value
                val playing = viewModel.player.isPlaying
                // The on-demand range is the duration with a floor of 1.0. A 600-second clip gives
                // 600, and a duration of 0 still gives 1.0.
                val maxValue = max(1.0, viewModel.player.duration)
                val positionText = BaseBitmovinPlayer.formatTime(position)
            } while (!viewModel.mutableState.compareAndSet(
                    old,
                    old.copy(
                        isPlaying = playing,
                        durationText = BaseBitmovinPlayer.formatTime(viewModel.player.duration),
                        positionText = positionText,
                        maxProgress = maxValue,
                        progress = position
                    )
                ))
        }
        downstream.emit(Unit)
    }

    /**
     * Performs the same update as kind 2: it pairs the current language's layout direction with
     * the map, stores that as extras, then passes Unit on.
     */
    private suspend fun applyLayoutDirection(map: Map<String, String>) {
        do {
            val old = viewModel.mutableState.value
        } while (!viewModel.mutableState.compareAndSet(
                old,
                old.copy(
                    extras = ExtrasHolder(
                        MikaConfigurationResponse.layoutDirection(
                            viewModel.localeManager.currentLanguage()
                        ), map
                    )
                )
            ))
        downstream.emit(Unit)
    }
}
