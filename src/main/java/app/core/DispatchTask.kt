/*
 * Packs four untyped arguments and a selector into one Runnable, so many different jobs can be
 * posted to executors and handlers through a single class. run casts the arguments to the types
 * the selected branch expects, so a mismatch throws ClassCastException only when the task runs,
 * not when it is built. Branches 2 through 8 hand their arguments unchanged to a static helper on
 * another library class. Branch 0 releases an AudioTrack, branch 1 runs an app-event prediction,
 * and any other value sets up and loads a playback source.
 */
package app.core

import E7.G_2
import app.playback.sync.PlaybackSession
import app.ui.compose.SourceFactory
import audiosink.AudioSinkListener
import callbacks.CallbackRunnable
import configuration.PlayerConfigurator
import content.MediaContent
import controller.PlaybackController
import crashguard.CrashGuard
import ml.MTMLManager
import ml.ModelTask
import player.PlayerEventHub
import sdk.SdkContext
import sdkutil.AppUtils
import suggestions.ClickPredictionListener
import suggestions.PredictionFeatures
import suggestions.PredictionHistory

import android.graphics.Canvas
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.Window

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.npaw.core.util.thread.TaskUtil

import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.internal.util.ScreenshotUtils

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

// Runs one of several deferred jobs; taskType selects which one and how the four arguments are read.
class DispatchTask(
    val target: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val taskType: Int,
) : Runnable {
    /**
     * Every branch returns once its work is done, so each call runs exactly one job.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val audioTrack = target as AudioTrack
                val releaseListener = secondArg as AudioSinkListener?
                val handler = thirdArg as Handler
                val eventDispatcher = fourthArg as AudioTrackInfo?
                try {
                    // Flushing before release discards any queued audio instead of leaving it
                    // pending when the track is released.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Because this sits in finally, the listener is notified even when flush or
                    // release throws. It is skipped when there is no listener or the handler's
                    // thread has already ended.
                    if (releaseListener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(CallbackRunnable(8, releaseListener, eventDispatcher))
                    }
                    // The counter tracks releases still outstanding, and the last one to finish
                    // shuts down the shared executor and clears it under the same lock. For
                    // example, with two pending releases, the executor keeps running after the
                    // first finishes and is stopped after the second.
                    synchronized(AudioOutput.releaseExecutorLock) {
                        AudioOutput.pendingReleaseCount--
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
                return
            }

            1 -> {
                val event = target as JSONObject
                val eventName = secondArg as String
                val config = thirdArg as ClickPredictionListener
                val anonymousAppDeviceGUID = fourthArg as String
                // Once CrashGuard has flagged this listener class as crashing, the prediction is
                // skipped entirely.
                if (!CrashGuard.isCrashing(ClickPredictionListener::class.java)) {
                    try {
                        // The inner catch swallows ordinary exceptions, so only other Throwables,
                        // such as Errors, reach CrashGuard.
                        try {
                            // The app name, lowercased in the default locale, is used as the key
                            // for both the dense and the text features.
                            val appIdKey = AppUtils.getAppName(SdkContext.getApplicationContext())
                                .lowercase(Locale.getDefault())
                            val clickHash = PredictionFeatures.getDenseFeatures(appIdKey, event)
                            val trackingInput = PredictionFeatures.getTextFeature(
                                eventName,
                                config.activityName,
                                appIdKey
                            )
                            // When no dense features are produced, nothing is predicted or
                            // recorded.
                            if (clickHash != null) {
                                val predictionResults = MTMLManager.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(clickHash),
                                    arrayOf(trackingInput)
                                )
                                if (predictionResults != null) {
                                    // Only one input row was sent, so only the first result is
                                    // read. It is added to the history even when it is "other",
                                    // but only other labels are processed further.
                                    val prediction = predictionResults[0]
                                    PredictionHistory.addPrediction(anonymousAppDeviceGUID, prediction)
                                    if (prediction != "other") {
                                        PredictionFeatures.processPredictedResult(prediction, eventName, clickHash)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(ClickPredictionListener::class.java, t)
                    }
                }
                return
            }

            2 -> {
                // Branches 2 to 8 only cast and forward their arguments. Callers must place the
                // arguments in the positions these casts expect, because each helper takes them in
                // that fixed order.
                val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener = secondArg as MediaSourceEventListener
                val mediaPeriodId = thirdArg as MediaSource.MediaPeriodId
                val loadEventInfo = fourthArg as MediaLoadData
                MediaSourceEventListener.EventDispatcher.d(
                    eventDispatcher,
                    mediaSourceEventListener,
                    mediaPeriodId,
                    loadEventInfo
                )
                return
            }

            3 -> {
                val userMetadata = target as UserMetadata
                val key = secondArg as String
                val previousValue = thirdArg as Map<*, *>
                val event = fourthArg as List<*>
                UserMetadata.c(userMetadata, key, previousValue, event)
                return
            }

            4 -> {
                val results = target as Array<Any?>
                val callable = secondArg as Callable<*>
                val errors = thirdArg as Array<Throwable?>
                val latch = fourthArg as AtomicBoolean
                TaskUtil.a(results, callable, errors, latch)
                return
            }

            5 -> {
                val defaultScheduler = target as DefaultScheduler
                val transportContext = secondArg as TransportContext
                val transportScheduleCallback = thirdArg as TransportScheduleCallback
                val eventInternal = fourthArg as EventInternal
                DefaultScheduler.b(
                    defaultScheduler,
                    transportContext,
                    transportScheduleCallback,
                    eventInternal
                )
                return
            }

            6 -> {
                val envelopeFileObserverIntegration = target as EnvelopeFileObserverIntegration
                val scopes = secondArg as IScopes
                val sentryOptions = thirdArg as SentryOptions
                val path = fourthArg as String
                EnvelopeFileObserverIntegration.a(
                    envelopeFileObserverIntegration,
                    scopes,
                    sentryOptions,
                    path
                )
                return
            }

            7 -> {
                val decorView = target as Window
                val originalCallback = secondArg as Window.Callback
                val options = thirdArg as Runnable
                val handler = fourthArg as BuildInfoProvider
                FirstDrawDoneListener.b(decorView, originalCallback, options, handler)
                return
            }

            8 -> {
                val view = target as View
                val canvas = secondArg as Canvas
                val buildInfoProvider = thirdArg as ILogger
                val countDownLatch = fourthArg as CountDownLatch
                ScreenshotUtils.a(view, canvas, buildInfoProvider, countDownLatch)
                return
            }

            else -> {
                // Any taskType not matched above, including negative values, lands here and
                // expects a PlaybackController, a PlaybackSession, a MediaContent and a
                // PlayerEventHub, in that argument order.
                val controller = target as PlaybackController
                val settings = controller.settings
                // The controller's settings are applied to its host before the session state,
                // listeners and source are set.
                PlayerConfigurator.apply(controller.host, settings, false)
                val content = thirdArg as MediaContent
                // first() throws NoSuchElementException when the content has no variants, and it
                // does so before the session is changed.
                val firstVariant = content.variants.first()
                val playerStateMachine = secondArg as PlaybackSession
                playerStateMachine.currentVariant = firstVariant
                playerStateMachine.currentContent = content
                val eventBroker = fourthArg as PlayerEventHub
                // The subscriptions are registered before load, so the source-load, playing and
                // finished events produced by this load reach the controller.
                eventBroker.subscribe(SourceEvent.Load::class, controller::onSourceLoad)
                eventBroker.subscribe(PlayerEvent.Playing::class, controller::onPlaying)
                eventBroker.subscribe(PlayerEvent.PlaybackFinished::class, controller::onPlaybackFinished)
                eventBroker.addEventListener(
                    G_2::class.java,
                    playerStateMachine.errorListener
                )
                // The URL comes from the playlist item at currentIndex, not from content, so the
                // session's playlist and index must already point at the item to play; an index
                // out of range throws here.
                val url = playerStateMachine.playlist.items[playerStateMachine.currentIndex].url()
                // Unrecognised URL types fall back to a progressive source.
                val config: SourceConfig = try {
                    SourceConfig.fromUrl(url)
                } catch (e2: IllegalArgumentException) {
                    SourceConfig(url, SourceType.Progressive)
                }
                eventBroker.load(SourceFactory.create(config))
                return
            }
        }
    }
}
