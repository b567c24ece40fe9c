/*
 * Routes each value emitted into one flow collector to a single behaviour, chosen by the integer
 * kind fixed at construction. Each branch casts both target and value to the types it expects.
 * Branches write UI state, run callbacks on particular events, react to cast connection changes by
 * swapping jobs, discarding ads or re-registering a media queue, schedule interstitial ad breaks
 * from manifest data, report period changes and seek live streams to a start offset. Instances
 * share no state; each branch reads and mutates only the target it was built with.
 */
package app.player.dispatch

import alerts.AlertEvent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.cms.Container
import assets.isLiveAsset
import casting.CastSession
import casting.CastStatus
import castplayback.CastMediaTask
import castplayback.CastMpegStreamTask
import com.bitmovin.player.api.source.TimelineReferencePoint
import details.DetailsViewModel
import home.HomeViewModel
import input.TextInputState
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity
import playerui.PlayRequested
import playerui.PlayerAction
import playerui.PlayerUiState
import prompts.PromptAccepted
import prompts.PromptDeclined
import prompts.PromptResult
import rails.RailState
import screens.ScreenEvent
import sheets.SheetEvent
import ui.LoadStatus
import ui.WideContentNotice
import java.util.HashMap
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Flow collector whose behaviour is selected by [kind]; [target] is the object the
 * selected branch works on.
 */
public class StateCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Binds a plain callback to kind 19, so the callback runs only when SheetEvent.Dismissed
     * arrives.
     */
    public constructor(action: () -> Unit) : this(target = action, kind = 19)

    /**
     * Reached only from kind 7, which ignores the emitted number. The event is built and passed to
     * the tracker's b only when a() reports true after the static b call.
     */
    suspend fun collectPending() {
        val tracker = target as O9.I_2
        O9.I_2.b(tracker)
        if (tracker.a()) {
            val event = E7.F_2()
            tracker.b.O(event)
        }
        tracker.a()
    }

    /**
     * Reached from kind 24; an empty list returns without doing anything.
     */
    suspend fun processItems(list: List<*>) {
        if (list.isEmpty()) return
        if (list[0] == null) {
            val holder = (target as rf.d_2).a.b
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * A flow that feeds an instance must emit the value type its kind's branch casts to, or the
     * cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                // RESUMED, so this runs once the owner falls to CREATED or below. The current
                // value, if any, is passed to the GraphicsContext lookup and then cleared by
                // nulling g.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val node = target as Db.o_2
                    val state = node.a
                    state.a()?.let {
                        (I0.e_2.i(node, J0.A0_2.g) as GraphicsContext).b(it)
                    }
                    state.g.value = null
                }
            }
            1 -> {
                (target as E9.z_2).invoke(value as String)
            }
            2 -> {
                (target as MutableState<Any?>).value = value as Boolean
            }
            3 -> {
                (target as J0.U0_2).a.l((value as Number).toFloat())
            }
            4 -> {
                val requester = target as N.q_2
                // The call is made only on SDK 34 and above; on older devices the emission is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    requester.N().startStylusHandwriting(requester.a)
                }
            }
            5 -> {
                val time = (value as Number).toDouble()
                val reporter = target as O9.f_2
                // A TimeChanged event goes out only in playback state I9.c_2.a and only once the
                // time has moved at least d from the last reported e. For example, with d = 1.0
                // and e = 10.0, a time of 10.6 is dropped, while 11.2 is sent and becomes the new
                // e.
                if (reporter.a.getPlaybackState().f.a.value == I9.c_2.a
                    && abs(time - reporter.e) >= reporter.d
                ) {
                    reporter.e = time
                    val event = com.bitmovin.player.api.event.PlayerEvent.TimeChanged(time)
                    reporter.b.O(event)
                }
            }
            6 -> {
                val jobs = target as O9.y_2
                // Each transition cancels the job launched by the opposite transition before
                // launching its own into the other field. Connecting and Disconnecting leave both
                // jobs as they are.
                when (value as K9.a_2) {
                    K9.a_2.Connected -> {
                        jobs.e?.cancel(null)
                        val task = O9.r_2(jobs, null)
                        jobs.f = jobs.d.launch(block = task)
                    }
                    K9.a_2.Disconnected -> {
                        jobs.f?.cancel(null)
                        val task = O9.s_2(jobs, null)
                        jobs.e = jobs.d.launch(block = task)
                    }
                    K9.a_2.Connecting, K9.a_2.Disconnecting -> {}
                }
            }
            7 -> {
                (value as Number).toDouble()
                collectPending()
            }
            8 -> {
                val rails = value as List<RailState>
                // all returns true on an empty list, so no rails at all counts as both all-failed
                // and all-empty, and showHero comes out false.
                val allFailed = rails.all { it.isError }
                val allEmpty = rails.all { it.items.isEmpty() && !it.isLoading && !it.isError }
                val viewModel = target as HomeViewModel
                val container = viewModel.containers.firstOrNull() as Container?
                val first = rails.firstOrNull()
                // The hero case needs the first container to use the Hero template and the first
                // rail to have finished loading with an error or no items. For example, three
                // rails where only the first failed give allFailed false, allEmpty false and
                // heroPending true, so showHero is true.
                val heroPending = container?.template is Container.Template.Hero && first != null && !first.isLoading && (first.isError || first.items.isEmpty())
                val showHero = !allFailed && !allEmpty && heroPending
                viewModel.loadStatus.value = LoadStatus(3, showHero, allFailed, allEmpty)
            }
            9 -> {
                // Like kinds 10, 19, 21 and 28, this runs the callback for exactly one event and
                // ignores every other value.
                if ((value as AlertEvent) == AlertEvent.Dismissed) {
                    (target as () -> Unit).invoke()
                }
            }
            10 -> {
                if ((value as ScreenEvent) == ScreenEvent.Closed) {
                    (target as () -> Unit).invoke()
                }
            }
            11 -> {
                (target as Ref.IntRef).element++
            }
            12 -> {
                // null cannot travel through the channel, so it is replaced by a marker
                (target as ProducerScope<Any>).channel.send(value ?: We.b_2.b)
            }
            13 -> {
                val flag = value as Boolean
                ((target as X9.d_2).a).invoke(flag)
            }
            14 -> {
                when (value as K9.a_2) {
                    K9.a_2.Connecting, K9.a_2.Connected -> {
                        val ads = target as c9.m_2
                        // Only when k(o) yields something are t cleared, m called and an
                        // AdDiscarded warning reported. Disconnecting and Disconnected do nothing.
                        if (ads.k(ads.o) != null) {
                            ads.t = false
                            ads.m()
                            val warning = E7.t0_2(B7.l_2.AdDiscarded, "Discarding current ad because a cast session is started. Ad playback is not supported during casting.")
                            ads.c.O(warning)
                        }
                    }
                    else -> {}
                }
            }
            15 -> {
                val trailer = value as Trailer
                (target as DetailsViewModel).uiState.update {
                    it.copy(trailer = trailer)
                }
            }
            16 -> {
                val window = value as O9.i_2
                val scheduler = target as h9.c_2
                val manifest = u8.b_2.d(scheduler.c.e(), scheduler.a)
                if (manifest != null) {
                    val pending = ArrayList<J2.e_2>()
                    // Interstitials whose id is already in f are skipped. Each id is added to f at
                    // the end of its loop pass, so later window emissions do not register it
                    // again.
                    for (interstitial in manifest.b.x) {
                        if (!scheduler.f.contains(interstitial.a)) {
                            pending.add(interstitial)
                        }
                    }
                    for (interstitial in pending) {
                        // d is divided by 1000 before window.a is subtracted, and the difference
                        // is then divided by 1000.0. For example, d = 65,000,000 and window.a =
                        // 5,000 give (65,000 - 5,000) / 1000.0 = 60.0.
                        val offsetSeconds = (interstitial.d / 1000L - window.a) / 1000.0
                        val registry = scheduler.d
                        val id = interstitial.a
                        val assetUri = interstitial.b
                        // An interstitial must carry an asset URI or an asset list URI. With
                        // neither, the throw ends the whole pass, so later interstitials in this
                        // pass are not registered.
                        val source: X7.j_2 = if (assetUri != null) {
                            h9.e_2(assetUri.toString())
                        } else {
                            val assetListUri = interstitial.c
                                ?: throw IllegalStateException("Either assetUri or assetListUri must be set")
                            h9.f_2(assetListUri.toString())
                        }
                        val durationUs = interstitial.f
                        // This sentinel is treated as unset. A set value goes from microseconds to
                        // seconds, so 15,000,000 becomes 15.0.
                        val durationSeconds = if (durationUs != -9223372036854775807L) durationUs / 1000L / 1000.0 else null
                        val ads = listOf(a9.j_2(id, durationSeconds, source))
                        val cue = interstitial.h
                        // PRE is checked first, so a cue containing both PRE and POST is placed at
                        // "pre". Without either, the position is the offset text, such as "60.0".
                        val position = if (cue.contains("PRE")) "pre" else if (cue.contains("POST")) "post" else offsetSeconds.toString()
                        // first set duration-like value wins; the end date is only used relative to the start
                        val breakDurationUs: Long? =
                            if (interstitial.j != -9223372036854775807L) interstitial.j
                            else if (interstitial.k != -9223372036854775807L) interstitial.k
                            else if (durationUs != -9223372036854775807L) durationUs
                            else if (interstitial.e != -9223372036854775807L) max(interstitial.e - interstitial.d, 0L)
                            else if (interstitial.g != -9223372036854775807L) interstitial.g
                            else null
                        // For example, with j and k unset and f = 30,000,000, the duration is 30.0
                        // seconds. If only e and d are set and e is earlier than d, max clamps the
                        // duration to 0.
                        val breakDuration = breakDurationUs?.toDuration(DurationUnit.MICROSECONDS)
                        val breakSeconds = breakDuration?.toDouble(DurationUnit.SECONDS)
                        val once = cue.contains("ONCE")
                        val restrictions = interstitial.m
                        val jumpRestricted = restrictions.contains("JUMP")
                        // SKIP makes the break Restricted instead of a plain AdBreak; JUMP only
                        // sets jumpRestricted.
                        val type = if (restrictions.contains("SKIP")) a9.a_2.Restricted else a9.a_2.AdBreak
                        val adBreak = a9.g_2(ads, position, breakSeconds, playOnce = once, jumpRestricted = jumpRestricted, type = type)
                        Objects.toString(adBreak)
                        // When registry.a is null, the break is not scheduled, but its id is still
                        // added to f below, so later windows do not retry it.
                        registry.a?.let { module ->
                            val component = module.a()
                            component.g.a(adBreak)?.let { scheduled ->
                                component.e.g.a(scheduled)
                            }
                        }
                        scheduler.f.add(id)
                    }
                }
            }
            17 -> {
                when (value as K9.a_2) {
                    K9.a_2.Connecting, K9.a_2.Connected -> {
                        val ads = target as k9.h_2
                        if (ads.a()) {
                            // When a() is true, the branch posts the runnable, reports the
                            // AdDiscarded warning and then calls e(false).
                            ads.b.post(k9.a_2(ads.a, 0))
                            val warning = E7.t0_2(B7.l_2.AdDiscarded, "Discarding current ad because a cast session is started. Ad playback is not supported during casting.")
                            ads.h.O(warning)
                            ads.e(false)
                        }
                    }
                    else -> {}
                }
            }
            18 -> {
                val action = value as PlayerAction
                if (action is PlayRequested) {
                    val media = action.media
                    val activity = target as Mobile1001Activity
                    // Casting takes over only when the session is CONNECTED and the media is not a
                    // DownloadMedia; downloads always go to the local player.
                    if (activity.castViewModel.session.state.value.status == CastStatus.CONNECTED && media !is DownloadMedia) {
                        // Wide content on a cast session shows a notice and casts nothing.
                        if (media.asset.premiumContentType.isWide()) {
                            activity.viewModel.onEvent(WideContentNotice(true))
                        } else {
                            val castViewModel = activity.castViewModel
                            val asset = media.asset
                            val mpegStreamingDetails = when (asset) {
                                is Episode -> asset.getMpegStreamingDetails()
                                is Movie -> asset.getMpegStreamingDetails()
                                else -> null
                            }
                            val live = isLiveAsset(asset)
                            val starzplay = asset.premiumContentType.isStarzplay()
                            // Streaming details are read only for Episode and Movie. The dedicated
                            // stream task starts only when those details exist and isStarzplay()
                            // is true; otherwise pendingMedia is stored before the general cast
                            // task launches.
                            if (mpegStreamingDetails != null && starzplay) {
                                activity.lifecycleScope.launch(
                                    block = CastMpegStreamTask(activity, mpegStreamingDetails, live, castViewModel, media, null)
                                )
                            } else {
                                activity.viewModel.pendingMedia = media
                                activity.lifecycleScope.launch(
                                    block = CastMediaTask(media, activity, null, null, castViewModel, null)
                                )
                            }
                        }
                    } else {
                        // The local player class name comes from manifest meta-data. A missing or
                        // empty entry launches nothing, and a name that does not resolve makes
                        // Class.forName throw ClassNotFoundException.
                        val theme = activity.viewModel.playerState.state.value.theme
                        val applicationInfo = activity.packageManager
                            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                        val className = applicationInfo.metaData?.getString("mobile.player.intent.LAUNCH_BITMOVIN")
                        if (className != null && className.length != 0) {
                            val intent = Intent(activity, Class.forName(className))
                            intent.putExtra("KEY_ARG_MEDIA", media)
                            // The theme is copied into a HashMap so it can be put on the intent as
                            // a Serializable extra.
                            intent.putExtra("KEY_ARG_THEME", HashMap(theme))
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            19 -> {
                if ((value as SheetEvent) == SheetEvent.Dismissed) {
                    (target as () -> Unit).invoke()
                }
            }
            20 -> {
                // plugin throws if the client was built without Auth. Otherwise only the first
                // BearerAuthProvider has its cached token cleared, so its tokens must be loaded
                // again.
                val auth = (target as HttpClient).plugin(Auth)
                val provider = auth.providers.filterIsInstance<BearerAuthProvider>().firstOrNull()
                provider?.clearToken()
            }
            21 -> {
                // The callback runs on PromptAccepted only; kind 28 is the mirror that runs on
                // PromptDeclined.
                when (value as PromptResult) {
                    PromptAccepted -> (target as () -> Unit).invoke()
                    PromptDeclined -> {}
                }
            }
            22 -> {
                (target as TextInputState).text = value as String
            }
            23 -> {
                val period = value as N8.a_2
                val tracker = target as r9.m_2
                // Work happens only when the period differs from the one stored in e. e changes
                // only after a period id resolves, so a period in a window flagged k, or one whose
                // manifest is another type, is checked again on every emission.
                if (period != tracker.e?.a) {
                    val timeline = tracker.d.e()
                    val sourceId = tracker.a
                    val window = u8.b_2.h(timeline, sourceId)
                    if (!window.k) {
                        val manifest = window.d as? E2.c_2
                        if (manifest != null) {
                            // An index of -1 means the period is not in the timeline. Otherwise
                            // the window's o is subtracted, so timeline index 7 with o = 5 gives
                            // manifest period 2.
                            val periodIndex = timeline.b(period.a).let { if (it == -1) null else it }
                            val index = if (periodIndex != null) periodIndex - u8.b_2.h(timeline, sourceId).o else null
                            if (index != null) {
                                val periodId = manifest.a(index).a
                                val previous = tracker.e?.let { F7.e_2(it.b) }
                                // The event pairs the previous period id, null on the first
                                // change, with the new one; the period and id are then stored in e
                                // for the next comparison.
                                val changed = E7.P0_2(previous, F7.e_2(periodId))
                                tracker.c.S(changed)
                                tracker.e = r9.z_2(period, periodId)
                            }
                        }
                    }
                }
            }
            24 -> {
                processItems(value as List<*>)
            }
            25 -> {
                val index = (value as Number).toInt()
                LazyListState.e(target as LazyListState, index)
            }
            26 -> {
                val queue = target as s9.c_2
                when (value as K9.a_2) {
                    K9.a_2.Connected -> {
                        // On Connected, the stored queue is reset to an empty list. Any earlier
                        // callback registration is removed before registering again, then k()
                        // runs.
                        queue.e.setValue(queue, s9.c_2.g[0], emptyList<Any?>())
                        val mediaQueue = s9.a_2.i(queue.a)?.mediaQueue
                        if (mediaQueue != null) {
                            mediaQueue.unregisterCallback(queue)
                            mediaQueue.registerCallback(queue)
                        }
                        queue.k()
                    }
                    K9.a_2.Disconnected -> {
                        val mediaQueue = s9.a_2.i(queue.a)?.mediaQueue
                        mediaQueue?.unregisterCallback(queue)
                    }
                    K9.a_2.Connecting, K9.a_2.Disconnecting -> {}
                }
            }
            27 -> {
                (target as t9.l_2).b.a()
            }
            28 -> {
                when (value as PromptResult) {
                    PromptDeclined -> (target as () -> Unit).invoke()
                    PromptAccepted -> {}
                }
            }
            else -> {
                // Runs for every kind not matched above, including any out-of-range number.
                val controller = target as w9.A_2
                val sourceId = controller.a.getPlaybackState().c.a.value
                val player = controller.a
                val timeWindow = (player.e(E9.o0_2::class, sourceId) as E9.o0_2).c.a.value
                if (timeWindow != null) {
                    val source = controller.b.d(sourceId)
                    // Only O9.O_2 windows with a known source are handled. h is set to true
                    // afterwards whether or not a seek happened.
                    if (timeWindow is O9.O_2 && source != null) {
                        val liveSource = source as w9.Z_2
                        val targetLatency = liveSource.H().a
                        val seeker = controller.c
                        run seek@{
                            if (targetLatency != null) {
                                val latency = controller.e.getLatency()
                                // With a target latency, the player seeks to 0.0 only when the
                                // measured latency is at least 5.0 away from the target. For
                                // example, target 3.0 and latency 9.0 seeks, while latency 6.5
                                // does not.
                                if (latency != null && !(abs(latency - targetLatency) < 5.0)) {
                                    seeker.a(0.0, false, null)
                                }
                            } else if (player.getPlaybackState().f.a.value == I9.c_2.a) {
                                // Without a target latency, the start offset is applied only in
                                // playback state I9.c_2.a, and only if one is set.
                                val options = liveSource.c.n
                                val startOffset = options.startOffset
                                if (startOffset != null) {
                                    var offset: Double = startOffset
                                    // A missing timeline reference counts as End.
                                    val reference = options.startOffsetTimelineReference ?: TimelineReferencePoint.End
                                    // a start-relative offset needs a non-empty window
                                    when (reference) {
                                        TimelineReferencePoint.Start -> if (timeWindow.b == timeWindow.a) return@seek
                                        TimelineReferencePoint.End -> {}
                                    }
                                    val maxTimeShift = controller.d.getMaxTimeShift()
                                    when (reference) {
                                        // For Start, the offset counts from the earliest point of
                                        // the range. With maxTimeShift -120 and offset 30, the
                                        // result is -90.
                                        TimelineReferencePoint.Start -> offset += maxTimeShift
                                        TimelineReferencePoint.End -> {}
                                    }
                                    // The result is kept between maxTimeShift and 0.0. For End, an
                                    // offset of 30 becomes 0.0 and -200 becomes -120; coerceIn
                                    // throws if maxTimeShift is above 0.0.
                                    seeker.a(offset.coerceIn(maxTimeShift, 0.0), false, null)
                                }
                            }
                        }
                        controller.h = true
                    }
                }
            }
        }
    }
}
