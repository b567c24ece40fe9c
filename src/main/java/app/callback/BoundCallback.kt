/*
 * Adapts one captured triple of objects to many callback interfaces from media, task, scheduling,
 * logging and messaging libraries. Each override casts owner, value and extra to the types its
 * branch expects. It then either calls a listener directly or hands them, plus the call's own
 * argument, to a static helper. Where an interface has several branches, kind picks one, so the
 * constructor arguments must match the types that branch casts to; a mismatch surfaces as a
 * ClassCastException only when the callback fires. The object holds no mutable state of its own.
 */
package app.callback

import app.cache.CachedEvent
import app.cache.CachedRequest
import app.core.BackendRef
import app.http.HttpCall
import app.logconfig.LogConfig
import app.logging.LogLevel
import app.media.LoadData
import app.media.LoadInfo
import app.media.LoadSource
import app.media.SourceEventListener
import app.network.SendCallback
import app.player.TrackGroupInfo
import app.selection.SelectionParameters
import app.selection.TextTrackCandidate
import app.selection.TrackInfoFactory
import app.store.PersistentBackend
import app.util.ListenerEvent
import app.util.ValueConsumer

import android.app.Activity
import android.util.Log

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.core.internal.gestures.SentryGestureListener

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback holding three captured values; [kind] selects what each
 * interface method does with them.
 */
class BoundCallback(
  val owner: Any?,
  val kind: Int,
  val value: Any?,
  val extra: Any?,
) :
    ListenerEvent, ValueConsumer, TrackInfoFactory, ListenerSet.Event<Any?>, Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, Scope.IWithTransaction,
    SendCallback, IWebViewClientStateListener {

    /**
     * Builds a kind 0 callback for invoke: eventTime becomes owner, loadData becomes value and
     * error becomes extra, the order in which the kind 0 branch casts them.
     */
    constructor(
        eventTime: PlaybackEventTime?,
        source: LoadSource?,
        loadData: LoadData?,
        error: IOException?,
        canceled: Boolean,
    ) : this(eventTime, 0, loadData, error)

    /**
     * Builds a kind 1 callback: the record is owner, loadData is value and loadInfo is extra,
     * matching what accept(listener) reads, so value and extra are in the reverse of the parameter
     * order.
     */
    constructor(record: SourceEventRecord?, loadInfo: LoadInfo?, loadData: LoadData?) :
        this(record, 1, loadData, loadInfo)

    /**
     * Kind 0 reports a load error straight to a PlaybackListener. Every other kind, including 1,
     * goes to the analytics collector helper with owner, value and extra cast to event time, track
     * groups and track selections.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as PlaybackListener).onLoadError(
                this.owner as PlaybackEventTime,
                this.value as LoadData,
                this.extra as IOException?,
            )

            else -> DefaultAnalyticsCollector.f0(
                this.owner as AnalyticsListener.EventTime,
                this.value as TrackGroupArray, this.extra as TrackSelectionArray,
                listener as AnalyticsListener,
            )
        }
    }

    /**
     * Produces one TextTrackCandidate per track in the group, all sharing the renderer index, the
     * SelectionParameters in owner and the two optional strings in value and extra. For a group of
     * length 3 the list holds candidates for track indices 0, 1 and 2, each with support[i].
     * support must be non-null and at least group.length long, or the loop throws.
     */
    override fun create(rendererIndex: Int, group: TrackGroupInfo, support: IntArray?): ImmutableList<*> {
        val builder = ImmutableList.builder<TextTrackCandidate>()
        for (trackIndex in 0 until group.length) {
            val trackSupport = support!![trackIndex]
            builder.add(
                TextTrackCandidate(
                    rendererIndex,
                    group, trackIndex, this.owner as SelectionParameters, trackSupport,
                    this.value as String?, this.extra as String?,
                )
            )
        }
        // The built list is immutable, so callers cannot add candidates to it afterwards.
        return builder.build()
    }

    /**
     * Continuation chained after a task: kind 4 passes the task with the completion source, flag
     * and cancellation source to the Crashlytics helper. Kind 5 passes it to the Remote Config
     * helper, and every other kind to the realtime HTTP client helper; the helper's return value
     * becomes the continuation's result.
     */
    override fun then(task: Task<Any?>?): Any? {
        when (kind) {
            4 -> {
                return CrashlyticsTasks.a(
                    this.owner as TaskCompletionSource<*>,
                    this.value as AtomicBoolean,
                    this.extra as CancellationTokenSource, task,
                )
            }

            5 ->
                return FirebaseRemoteConfig.h(
                    this.owner as FirebaseRemoteConfig,
                    this.value as Task<*>,
                    this.extra as Task<*>, task,
                )

            else ->
                return ConfigRealtimeHttpClient.b(
                    this.owner as ConfigRealtimeHttpClient,
                    this.value as Task<*>,
                    this.extra as Task<*>, task,
                )
        }
    }

    /**
     * Runs when the scope supplies its current transaction; the gesture listener, the scope and
     * the transaction captured at creation are passed on together with the supplied one.
     */
    override fun accept(transaction: ITransaction?) {
        SentryGestureListener.b(
            this.owner as SentryGestureListener,
            this.value as IScope, this.extra as ITransaction, transaction,
        )
    }

    /**
     * Both branches log the failed item, tell the persistent backend, then forward the same
     * exception and call to the chained callback in extra if one was given. Kind 10 handles a
     * CachedEvent and logs only at DEBUG level; any other kind handles a CachedRequest and always
     * logs it as an error.
     */
    override fun onFailure(e: IOException, call: HttpCall?) {
        when (kind) {
            10 -> {
                val event: CachedEvent = this.owner as CachedEvent
                val message = "Failed to send " + event.identifier
                // Compared by equality, so any level other than DEBUG skips the log line, while
                // the backend and chained callback are still notified.
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("PersistentCacheBackend", message)
                }
                ((this.value as BackendRef).backend as PersistentBackend).onEventFailed(event)
                (this.extra as SendCallback?)?.onFailure(e, call)
            }

            else -> {
                val request = this.owner as CachedRequest
                SentryLogcatAdapter.e(
                    "PersistentCacheBackend",
                    "Failed to send " + request.identifier,
                )
                ((this.value as BackendRef).backend as PersistentBackend).onRequestFailed(request)
                (this.extra as SendCallback?)?.onFailure(e, call)
            }
        }
    }

    /**
     * Reports a finished load to a source listener using the record's window index; here extra
     * holds the LoadInfo and value the LoadData, as the three-argument constructor placed them.
     */
    override fun accept(listener: Any?) {
        (listener as SourceEventListener).onLoadCompleted(
            (this.owner as SourceEventRecord).windowIndex,
            this.extra as LoadInfo, this.value as LoadData,
        )
    }

    /**
     * Runs inside the synchronization guard's critical section; the scheduler, transport context
     * and event go to the scheduler helper and its result becomes the section's result.
     */
    override fun execute(): Any? {
        return DefaultScheduler.a(
            this.owner as DefaultScheduler,
            this.value as TransportContext?,
            this.extra as EventInternal?,
        )
    }

    /**
     * Called with the fetched config container, which is forwarded with the pending task and the
     * optional subscriber to the rollouts handler helper.
     */
    override fun onSuccess(result: Any?) {
        RolloutsStateSubscriptionsHandler.a(
            this.owner as RolloutsStateSubscriptionsHandler,
            this.value as Task<*>, this.extra as RolloutsStateSubscriber?, result as ConfigContainer?,
        )
    }

    /**
     * Forwards the view wrapper, the message manager and the activity to the in-app message
     * manager helper.
     */
    override fun b() {
        BrazeInAppMessageManager.c(
            this.owner as IInAppMessageViewWrapper,
            this.value as BrazeInAppMessageManager, this.extra as Activity,
        )
    }
}
