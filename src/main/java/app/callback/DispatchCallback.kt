/*
 * Fans a single two-value callback object out to many interfaces used by player analytics, track
 * selection, extractors, Firebase tasks, Cast setup, upload scheduling and model downloads. target
 * and payload are captured at construction, and kind picks the branch inside interfaces that have
 * several. Each branch casts the two values to the types it needs, so a wrong kind or wrong value
 * types fail only when the callback runs. Most branches call a listener method directly or
 * delegate to a static helper with the captured values plus the callback's own arguments.
 * onIterationFinished rebuilds the per-event timing map, and onComplete walks the context chain to
 * register a lifecycle observer.
 */
package app.callback

import android.content.Context
import android.content.ContextWrapper
import android.util.SparseArray

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.a_2

import app.activity.LifecycleActivity
import app.cast.CastSessionHolder
import app.core.StreamExtractor
import app.core.StreamExtractorFactory
import app.decoder.DecoderStats
import app.decoder.ReuseEvaluation
import app.fetch.FileListener
import app.handlers.ResultForwarder
import app.jobs.CancellableJob
import app.jobs.DeferredJob
import app.media.LoadData
import app.media.LoadInfo
import app.media.SourceEventListener
import app.media.SubtitleSourceFactory
import app.media.UnsupportedFormatExtractor
import app.models.ModelSpec
import app.models.ModelTask
import app.playback.PlaybackEvents
import app.player.EventFlags
import app.player.PlayerError
import app.player.PlayerHandle
import app.player.TrackSet
import app.player.VideoDimensions
import app.safety.CrashShield
import app.sdk.FeatureGate
import app.sdk.Sdk
import app.settings.AppSettings
import app.subtitle.SubtitleTextExtractor
import app.suggest.EventSuggester
import app.tasks.TrackerTask
import app.util.IterationListener
import app.util.ListenerEvent
import app.util.ValueConsumer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import java.io.File
import java.util.Date

/**
 * Shared callback whose behaviour for each interface is chosen by [kind];
 * [target] and [payload] hold the captured values.
 */
class DispatchCallback(
  val kind: Int,
  val target: Any?,
  val payload: Any?,
) :
  ListenerEvent, IterationListener, OnCompleteListener<Any?>, FileListener, StreamExtractorFactory,
  ValueConsumer, CallbackToFutureAdapter.Resolver<Any?>, SynchronizationGuard.CriticalSection<Any?>,
  ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>,
  DefaultTrackSelector.TrackInfo.Factory<Nothing>, Continuation<Any?, Any?> {

  /**
   * Kinds 1 to 6 call a PlaybackListener method with the event time in target and the event data
   * in payload. Kinds 16 to 24 and every unlisted kind pass both values with the listener to an
   * analytics collector helper; the unlisted kinds treat payload as a VideoSize.
   */
  override fun invoke(listener: Any?) {
    when (kind) {
      0 -> (listener as PlaybackListener).javaClass
      1 -> (listener as PlaybackListener).onPlayerError(this.target as PlaybackEventTime, this.payload as PlayerError)
      3 -> (listener as PlaybackListener).onReuseEvaluated(this.target as PlaybackEventTime, this.payload as ReuseEvaluation)
      4 -> (listener as PlaybackListener).onDecoderStats(this.target as PlaybackEventTime, this.payload as DecoderStats)
      5 -> (listener as PlaybackListener).onTracksChanged(this.target as PlaybackEventTime, this.payload as TrackSet)

      6 -> {
        val videoSize = this.payload as VideoDimensions
        (listener as PlaybackListener).onVideoSizeChanged(this.target as PlaybackEventTime, videoSize)
        videoSize.width
      }

      16 ->
        DefaultAnalyticsCollector.B(
          this.target as AnalyticsListener.EventTime,
          this.payload as AudioAttributes, listener as AnalyticsListener,
        )

      17 ->
        DefaultAnalyticsCollector.q0(
          this.target as AnalyticsListener.EventTime,
          this.payload as PlaybackParameters, listener as AnalyticsListener,
        )

      19 ->
        DefaultAnalyticsCollector.i0(
          this.target as AnalyticsListener.EventTime,
          this.payload as TracksInfo, listener as AnalyticsListener,
        )

      20 ->
        DefaultAnalyticsCollector.S(
          this.target as AnalyticsListener.EventTime,
          this.payload as Player.Commands, listener as AnalyticsListener,
        )

      21 ->
        DefaultAnalyticsCollector.n(
          this.target as AnalyticsListener.EventTime,
          this.payload as TrackSelectionParameters, listener as AnalyticsListener,
        )

      22 ->
        DefaultAnalyticsCollector.t(
          this.target as AnalyticsListener.EventTime,
          this.payload as List<*>, listener as AnalyticsListener,
        )

      23 ->
        DefaultAnalyticsCollector.G(
          this.target as AnalyticsListener.EventTime,
          this.payload as DeviceInfo, listener as AnalyticsListener,
        )

      24 ->
        DefaultAnalyticsCollector.d0(
          this.target as AnalyticsListener.EventTime,
          this.payload as Metadata, listener as AnalyticsListener,
        )

      else ->
        DefaultAnalyticsCollector.N(
          this.target as AnalyticsListener.EventTime,
          this.payload as VideoSize, listener as AnalyticsListener,
        )
    }
  }

  /**
   * Runs for each listener with the flags of the events just dispatched; the collector, player and
   * flags are passed to the collector helper.
   */
  override fun invoke(listener: Any?, set: FlagSet) {
    DefaultAnalyticsCollector.T(
      this.target as DefaultAnalyticsCollector,
      this.payload as Player, listener as AnalyticsListener, set,
    )
  }

  /**
   * Kind 26 filters with an int array payload and any other kind with a String payload; the
   * helper's list is cast unchecked to the interface's element type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(rendererIndex: Int, group: TrackGroup?, support: IntArray?): List<Nothing> {
    when (kind) {
      26 -> return DefaultTrackSelector.a(
        this.target as DefaultTrackSelector.Parameters,
        this.payload as IntArray,
        rendererIndex, group, support,
      ) as List<Nothing>

      else -> return DefaultTrackSelector.d(
        this.target as DefaultTrackSelector.Parameters,
        this.payload as String,
        rendererIndex, group, support,
      ) as List<Nothing>
    }
  }

  /**
   * Always returns exactly one extractor. When the factory supports the format, it is a text
   * extractor built from that format's parser; otherwise it is an extractor that reports the
   * format as unsupported.
   */
  override fun createExtractors(): Array<StreamExtractor> {
    val source = this.target as SubtitleSourceFactory
    val parserFactory = source.parserFactory
    val format = this.payload as a_2
    return arrayOf<StreamExtractor>(
      if (parserFactory.supports(format)) SubtitleTextExtractor(source.parserFactory.create(format), null)
      else UnsupportedFormatExtractor(format)
    )
  }

  /**
   * Builds the events object delivered after a listener iteration: for every event key set in the
   * flags, the matching event time is copied from the dispatcher's map into a sparse array keyed
   * by that event. With flags {3, 7} the array ends up with entries for 3 and 7. An event that is
   * flagged but has no stored time makes the !! throw, so times must be recorded before their
   * flags are raised.
   */
  override fun onIterationFinished(listener: Any?, eventFlags: EventFlags) {
    val playbackListener = listener as PlaybackListener
    val eventTimes =
      (this.target as AnalyticsDispatcher).eventTimes

    val events =
      PlaybackEvents().apply {
        flags = eventFlags
      }

    val rawFlags = eventFlags.flags
    val timesByEvent =
      SparseArray<PlaybackEventTime>(rawFlags.size())
    var index = 0
    while (index < rawFlags.size()) {
      val eventKey = eventFlags.get(index)
      val eventTime =
        eventTimes.get(eventKey) as PlaybackEventTime?
      timesByEvent.append(eventKey, eventTime!!)
      index++
    }
    events.eventTimes = timesByEvent
    // payload is the player the events came from and may be null.
    playbackListener.onEvents(this.payload as PlayerHandle?, events)
  }

  /**
   * Kind 14 hands an iterable payload to one uploader helper and any other kind a HashMap to the
   * other; the helper's result is the critical section's result.
   */
  override fun execute(): Any? {
    when (kind) {
      14 ->
        return Uploader.e(this.target as Uploader, this.payload as Iterable<*>)

      else -> return Uploader.h(this.target as Uploader, this.payload as HashMap<*, *>)
    }
  }

  /**
   * Starts event suggestion tracking for the app id in payload only if EventSuggester.started is
   * not yet set, settings are present with suggestions enabled, and the remote switch reports
   * enabled. Each guarded block is skipped when CrashShield has disabled its class, and any
   * Throwable goes to CrashShield.handle instead of propagating. If the gate refresh throws,
   * gateEnabled stays false and tracking does not start.
   */
  fun startTracking() {
    val appId = this.payload as String
    if (!CrashShield.isDisabled(EventSuggester::class.java)) {
      val settings = this.target as AppSettings?
      try {
        var gateEnabled = false
        val suggestionsEnabled = settings != null && settings.suggestionsEnabled
        if (!CrashShield.isDisabled(FeatureGate::class.java)) {
          try {
            // The gate is refreshed before its switch is read, and this happens even when
            // suggestions are disabled.
            FeatureGate.refresh()
            gateEnabled = FeatureGate.remoteSwitch.isEnabled()
          } catch (error: Throwable) {
            CrashShield.handle(FeatureGate::class.java, error)
          }
        }
        if (suggestionsEnabled && gateEnabled) {
          val suggester = EventSuggester
          if (!CrashShield.isDisabled(suggester)) {
            try {
              if (!EventSuggester.started) {
                // Set before the task is queued so a later call cannot queue a second one; if
                // queuing throws, the flag stays set.
                EventSuggester.started = true
                Sdk.executor().execute(TrackerTask(appId, 1))
              }
            } catch (error: Throwable) {
              CrashShield.handle(suggester, error)
            }
          }
        }
      } catch (error: Throwable) {
        CrashShield.handle(EventSuggester::class.java, error)
      }
    }
  }

  /**
   * Stores the CastContext from the completed task, then registers the holder as a lifecycle
   * observer of the activity behind the given context, unwrapping ContextWrapper layers one at a
   * time. task.result throws if the task failed. The CastContext is stored before the walk, so it
   * stays set even when the walk throws.
   */
  override fun onComplete(task: Task<Any?>) {
    val holder = this.target as CastSessionHolder
    val context = this.payload as Context?

    holder.castContext = (task.result as CastContext)

    // Walk the wrapper chain until the hosting activity is found.
    var current = context
    while (true) {
      // Reached with a null context, or when unwrapping ends at a plain Context before any
      // LifecycleActivity is found.
      if (current !is ContextWrapper) {

        throw IllegalStateException(
          "Context should be an instance of ComponentActivity"
        )
      }
      if (current is LifecycleActivity) {
        current.lifecycle.addObserver(holder)
        return
      }
      current = current.baseContext
    }
  }

  /**
   * Reports a started load with the record's window index, the record's stored LoadInfo and the
   * LoadData captured as payload.
   */
  override fun accept(listener: Any?) {
    val record = this.target as SourceEventRecord
    (listener as SourceEventListener).onLoadStarted(
      record.windowIndex,
      record.loadInfo as LoadInfo, this.payload as LoadData,
    )
  }

  /**
   * Completes the future when the job finishes by attaching a forwarder to it;
   * CallbackToFutureAdapter uses the returned payload only as a debug label for the future.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    val job: CancellableJob = this.target as DeferredJob
    job.invokeOnCompletion(ResultForwarder(20, completer, job))
    return this.payload
  }

  /**
   * Kind 28 passes a nullable Date payload to one fetch-handler helper and any other kind a map of
   * strings to the other, each along with the finished task.
   */
  override fun then(task: Task<Any?>?): Any? {
    when (kind) {
      28 ->
        return ConfigFetchHandler.c(
          this.target as ConfigFetchHandler,
          this.payload as Date?, task,
        )

      else ->
        return ConfigFetchHandler.d(
          this.target as ConfigFetchHandler,
          this.payload as HashMap<String, String>,
          task,
        )
    }
  }

  /**
   * Stores the spec and file on the task before running its onReady hook, so the hook sees both;
   * with no hook set, the values are only stored.
   */
  override fun onFileReady(file: File) {
    val modelTask = this.target as ModelTask
    modelTask.spec = (this.payload as ModelSpec)
    modelTask.file = (file)
    modelTask.onReady?.run()
  }
}
