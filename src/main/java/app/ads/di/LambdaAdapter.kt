/*
 * Dispatches one function call to one of twenty-four behaviours, picked by the caseId fixed at
 * construction, with the captured value bound as context and the call argument supplied later.
 * Most cases cast the argument and the captured value to the types that case expects and do one
 * action, such as notifying a callback, appending to a bounded queue or pushing a cast status
 * change into a store, then return Unit; the rest return a computed value. The two secondary
 * constructors fix caseId for cases 3 and 5, so callers using them cannot mismatch it.
 */
package app.ads.di

import app.ads.serialization.AdItemSerializer
import app.ads.serialization.AdScheduleSerializer
import app.callbacks.PlayerCallback
import app.callbacks.events.FailureEvent
import app.callbacks.events.ProgressEvent
import app.callbacks.events.StatusEvent
import app.cast.status.CastStatusEvent
import app.offline.OffThreadDownloadHelper
import app.playback.cast.CastValueObserver
import app.source.DefaultDrmHandler
import app.state.AudioTrackChanged
import app.state.RemoteValueChanged
import app.state.SubtitleTrackChanged
import app.tracks.audio.AudioTrackObserver
import app.tracks.state.TrackState
import app.tracks.subtitle.SubtitleTrackObserver
import app.tracks.subtitle.SubtitleTracks
import app.util.TimeUtils

import Db.I_2

import E7.H0_2
import E7.K0

import androidx.media3.exoplayer.drm.OfflineLicenseHelper

import io.sentry.android.core.SentryLogcatAdapter

import java.net.URLEncoder

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * One-argument function whose behaviour is chosen by [caseId], applied to [captured].
 */
class LambdaAdapter(
    val captured: Any?,
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * The argument and the captured value are cast without checks, so pairing a caseId with values
     * of other types throws ClassCastException here, at call time, rather than when the adapter is
     * built.
     */
    override fun invoke(o1: Any?): Any? {
        return  when (caseId) {
            // Cases 0 to 2 forward the captured event to the callback passed as the argument and
            // return Unit, so one adapter instance can be applied to many callbacks in turn.
            0 -> {
                (o1 as PlayerCallback).onStatusEvent(captured as StatusEvent)
                Unit
            }
            1 -> {
                (o1 as PlayerCallback).onProgressEvent(captured as ProgressEvent)
                Unit
            }
            2 -> {
                (o1 as PlayerCallback).onFailureEvent(captured as FailureEvent)
                Unit
            }
            3 -> {
                // The argument is ignored; only the captured value is used.
                s2.c_2.A(captured as s0.c_2)
                Unit
            }
            4 -> {
                // The argument and the g field of the captured value are passed together; any
                // result of the call is dropped and Unit returned.
                m0.h_2.h(o1 as s0.f_2, (captured as I_2).g)
                Unit
            }
            // The argument is ignored, and whatever the captured function returns becomes the
            // result.
            5 -> {
                (captured as () -> Any?).invoke()
            }
            // The argument must be an Int, and the result of b is returned as is.
            6 -> {
                (captured as Ne.i_2).b(o1 as Int)
            }
            // The range end is inclusive, so "hello" with 1..3 yields "ell"; a range reaching
            // outside the string throws StringIndexOutOfBoundsException.
            7 -> {
                (captured as String).substring(o1 as IntRange)
            }
            8 -> {
                val state = o1 as S6.b_2
                val eventValue = (captured as E7.g_2).b
                // When c is null the whole case does nothing and still returns Unit.
                val sample = state.c
                if (sample != null) {
                    val sampleDetails = sample.G
                    sampleDetails.f = eventValue
                    sample.b = 1L
                    // The timestamp is read once and reused, so c and the value passed to r7.e_2.a
                    // come from the same reading.
                    val timestamp = state.b()
                    sample.c = timestamp
                    sample.v = r7.e_2.a(timestamp, sampleDetails.F)
                }
                Unit
            }
            9 -> {
                val event = o1 as H0_2
                // The action is built with 3 as its first argument and invoked right away; any
                // Exception it throws is logged under the tag and swallowed, so the caller always
                // gets Unit.
                val action = S6.d_2(3, captured as Z6.b_2, event)
                try {
                    action.invoke()
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("Z6.b", "Exception occurred in SourceEvent.DownloadFinished", e)
                }
                Unit
            }
            10 -> {
                val request = captured as f7.G_2
                val tracking = o1 as k7.a_2
                try {
                    // Offer and trim both run while holding the lock on c, so code locking the
                    // same c never sees the queue above d; for example, with d = 3 and three
                    // queued requests, the fourth is added and the oldest is polled off.
                    synchronized(tracking.c) {
                        tracking.b.offer(request)
                        val queue = tracking.b
                        val maxSize = tracking.d
                        // Drop the oldest requests beyond the limit
                        while (queue.size > maxSize) {
                            queue.poll()
                        }
                    }
                } catch (e: Exception) {
                    // Failures are logged with the exception message and not rethrown, so the
                    // request is simply not recorded.
                    val message = "Exception happened while adding http request: " + e.message
                    SentryLogcatAdapter.e("HttpRequestTracking", message)
                }
                Unit
            }
            11 -> {
                // Form-style encoding: "a b&c" becomes "a+b%26c".
                URLEncoder.encode(o1 as String, "UTF-8")
            }
            12 -> {
                // Renders one element of a collection's string form; an element that is the
                // collection itself prints as "(this Collection)" instead of recursing into its
                // own toString.
                if (o1 === captured as AbstractCollection<*>) "(this Collection)" else o1.toString()
            }
            13 -> {
                val entry = o1 as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val key = entry.key
                // Key and value are each compared by identity with the map, so an entry "a" to 1
                // gives "a=1", while a map holding itself as a value gives "a=(this Map)".
                val keyString = if (key === map) "(this Map)" else key.toString()
                val value = entry.value
                keyString + "=" + (if (value !== map) value.toString() else "(this Map)")
            }
            14 -> {
                val projection = o1 as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, printed "*"; otherwise the type is
                // prefixed with "in " or "out ", or left bare when invariant.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // A TypeReference is rendered through its own j(true); any other type falls
                    // back to toString.
                    val typeString = (type as? TypeReference)?.j(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            // Case 15 compares the argument's track with the list elements directly, while case 16
            // compares it with the track of each TrackState in the list; both return a Boolean.
            15 -> {
                (captured as List<*>).contains((o1 as TrackState).track)
            }
            16 -> {
                val trackState = o1 as TrackState
                (captured as ArrayList<TrackState>).any { trackState.track == it.track }
            }
            17 -> {
                val helperState = o1 as OffThreadDownloadHelper
                val startTime = System.currentTimeMillis()
                // Wait up to five seconds for preparation to succeed or fail
                while (!helperState.prepared && !helperState.failed &&
                    System.currentTimeMillis() - startTime < TimeUtils.secondsToMillis(5.0)
                ) {
                    // Yields instead of sleeping, so the thread keeps polling prepared and failed,
                    // which another thread must set for the loop to end before the limit.
                    Thread.yield()
                }
                if (helperState.prepared) {
                    // Returns the first format whose s is non-null, scanning periods, then groups,
                    // then tracks in order; the result is null when the helper failed, timed out,
                    // has no downloadHelper or holds no such format. Every period is scanned in
                    // full before the outer firstOrNull picks.
                    helperState.downloadHelper?.let { downloadHelper ->
                        (0 until downloadHelper.periodCount).mapNotNull { periodIndex ->
                            val trackGroups = downloadHelper.getTrackGroups(periodIndex)
                            (0 until trackGroups.length).mapNotNull { groupIndex ->
                                val trackGroup = trackGroups.get(groupIndex)
                                (0 until trackGroup.length)
                                    .firstOrNull { trackGroup.getFormat(it).s != null }
                                    ?.let { trackGroup.getFormat(it) }
                            }.firstOrNull()
                        }.firstOrNull()
                    }
                } else {
                    null
                }
            }
            18 -> {
                // One element is added per ad item and named by its index, so three items yield
                // elements "0", "1" and "2", each with the ad item descriptor, no annotations and
                // not optional.
                val builder = o1 as ClassSerialDescriptorBuilder
                (captured as AdScheduleSerializer).adItems.forEachIndexed { index, _ ->
                    builder.element(index.toString(), AdItemSerializer.descriptor, emptyList(), false)
                }
                Unit
            }
            19 -> {
                val drmHandler = captured as DefaultDrmHandler
                // The argument is the failure message; it is wrapped in a DrmConfigurationFailed
                // event with a null third field and emitted through the handler's emitter.
                val event = K0(B7.n_2.DrmConfigurationFailed, o1 as String, null)
                drmHandler.eventEmitter.emit(event)
                Unit
            }
            20 -> {
                val event = o1 as CastStatusEvent
                val store = (captured as CastValueObserver).store
                // The current source id is read when the event arrives, so the change is tagged
                // with whichever source is loaded at that moment.
                val sourceId = store.playbackState.source.id.value
                store.dispatch(RemoteValueChanged(sourceId, event.state.playbackValue))
                Unit
            }
            21 -> {
                val audioTrack = (o1 as CastStatusEvent).state.audioTrack
                val observer = captured as AudioTrackObserver
                // Only a change from the last seen track is stored and dispatched, so repeated
                // status events carrying the same audio track emit nothing.
                if (audioTrack != observer.currentAudioTrack) {
                    observer.currentAudioTrack = audioTrack
                    val store = observer.store
                    val sourceId = store.playbackState.source.id.value
                    store.dispatch(AudioTrackChanged(sourceId, audioTrack))
                }
                Unit
            }
            22 -> {
                val subtitleTrack = (o1 as CastStatusEvent).state.subtitleTrack
                // The off track and a missing track both become null, so a switch between none and
                // off is not reported as a change.
                val track = if (subtitleTrack != null && subtitleTrack != SubtitleTracks.off) subtitleTrack else null
                val observer = captured as SubtitleTrackObserver
                if (track != observer.currentSubtitleTrack) {
                    observer.currentSubtitleTrack = track
                    val store = observer.store
                    val sourceId = store.playbackState.source.id.value
                    store.dispatch(SubtitleTrackChanged(sourceId, track))
                }
                Unit
            }
            else -> {
                (o1 as OfflineLicenseHelper).getLicenseDurationRemainingSec(captured as ByteArray)
            }
        }
    }

    /**
     * Fixes caseId to 3, so invoking the adapter passes target to s2.c_2.A.
     */
    constructor(target: s0.c_2, layer: t0.b_2) : this(target, 3)



    /**
     * Fixes caseId to 5, so invoking the adapter calls nextFunction and returns its result
     * whatever the argument.
     */
    constructor(nextFunction: () -> Any?) : this(nextFunction, 5)


}
