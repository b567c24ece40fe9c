/*
 * Lets one Runnable class carry many different deferred calls: the constructor stores a kind code
 * with two untyped values, and run casts them to the types that code expects before acting. Kinds
 * 0 and 1 send a URL or script to a WebView, kind 5 runs a command and then calls executor.a in a
 * finally block, and kind 6 swaps a surface texture and notifies listeners. Most other kinds only
 * pass the pair to a static helper on a library class. Nothing checks kind against its values when
 * the object is built, so a mismatch shows up only as a ClassCastException inside run.
 */
package player.ui.bridge

import A2.A_2
import A2.M_2
import A2.P_2

import E7.t0_2

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.webkit.WebView

import androidx.room.z_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.npaw.analytics.video.VideoAdapter

import io.sentry.Breadcrumb
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SpanContext
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.Contexts
import io.sentry.protocol.SentryId
import io.sentry.protocol.User

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import r2.X_2

import u2.w_2

// Runs one of several deferred actions on target and argument, selected by kind.
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Several casts target generic types, such as the listener list in kind 6, the removal
     * listener and notification in kind 14, the list in kind 15 and the function type in kind 18;
     * erasure means these casts check only the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val argument = this.argument
        val target = this.target
        // Any kind not listed, including negatives or values above 28, falls to the final branch,
        // so kind 40, for example, still treats target as a PersistingScopeObserver and argument
        // as a SentryLevel.
        when (kind) {
            0 -> (target as WebView).loadUrl(argument as String)
            1 -> {
                val controller = target as WebUiController
                val webView = controller.webView
                // Without a WebView the script is dropped, and a warning built with B7.l_2.General
                // goes to controller.eventEmitter.O instead of an exception being thrown.
                if (webView == null) {
                    val warning = t0_2(
                        B7.l_2.General,
                        "Call could not be relayed to Web UI. No WebView available."
                    )
                    controller.eventEmitter.O(warning)
                } else {
                    // The null callback discards the script's result; argument must be a String or
                    // the cast throws.
                    webView.evaluateJavascript(argument as String, null)
                }
            }
            2 -> ((target as N6.a_2).c as a3.c_2).g!!
            3 -> {
                val owner = target as C2.o_2
                w_2.a
                val inner: P_2 = owner.b.a
                val event = A_2(argument as X_2, 4)
                inner.n.h(25, event)
            }
            4 -> {
                val owner = target as C2.o_2
                w_2.a
                val collector: B2.l_2 = owner.b.a.s
                val snapshot: B2.a_2 = collector.E()
                collector.F(snapshot, 1019, A2.t_2(snapshot, argument as String, 27))
            }
            5 -> {
                val command = target as Runnable
                val executor = argument as z_2
                // The finally block calls executor.a even when command throws, and the exception
                // still leaves run afterwards.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            6 -> {
                val owner = target as b3.k_2
                // The previous texture and surface are kept so they can be released once the
                // replacement is in place; on the first call both are null and the release calls
                // are skipped.
                val oldTexture = owner.g
                val oldSurface = owner.h
                val texture = argument as SurfaceTexture
                val surface = Surface(texture)
                owner.g = texture
                owner.h = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during this loop do not disturb it; each listener gets the same new Surface.
                for (listener in owner.a as CopyOnWriteArrayList<M_2>) {
                    listener.a.f1(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            // From here on each kind only casts its pair and passes both to a helper on the named
            // class, so the cast types are the contract callers must match.
            7 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService, argument as JobParameters)
            8 -> AudioRendererEventListener.EventDispatcher.c(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            9 -> NetworkTypeObserver.a(target as NetworkTypeObserver, argument as NetworkTypeObserver.Listener)
            10 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher,
                argument as VideoSize
            )
            11 -> VideoRendererEventListener.EventDispatcher.j(
                target as VideoRendererEventListener.EventDispatcher,
                argument as String
            )
            12 -> VideoRendererEventListener.EventDispatcher.b(
                target as VideoRendererEventListener.EventDispatcher,
                argument as Exception
            )
            13 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            14 -> RemovalListeners.a(target as RemovalListener<Any?, Any?>, argument as RemovalNotification<Any?, Any?>)
            15 -> UserMetadata.b(target as UserMetadata, argument as List<Nothing>)
            16 -> DeviceCacheManager.a(target as DeviceCacheManager, argument as Context)
            17 -> AppStartTrace.a(target as AppStartTrace, argument as TraceMetric.Builder)
            18 -> VideoAdapter.a(target as VideoAdapter, argument as () -> Unit)
            19 -> e.m_2.`_access$addObserverForBackInvoker`(target as e.m_2, argument as e.v_2)
            20 -> SentryFrameMetricsCollector.a(target as SentryFrameMetricsCollector, argument as ILogger)
            21 -> NdkScopeObserver.e(target as NdkScopeObserver, argument as SpanContext)
            22 -> NdkScopeObserver.d(target as NdkScopeObserver, argument as Breadcrumb)
            23 -> NdkScopeObserver.a(target as NdkScopeObserver, argument as User)
            // Unlike the neighbouring kinds, the target here is a File and the capture strategy
            // arrives as the argument.
            24 -> BufferCaptureStrategy.c(target as File, argument as BufferCaptureStrategy)
            25 -> PersistingScopeObserver.f(target as PersistingScopeObserver, argument as SentryId)
            26 -> PersistingScopeObserver.m(target as PersistingScopeObserver, argument as Contexts)
            27 -> PersistingScopeObserver.h(target as PersistingScopeObserver, argument as String)
            28 -> PersistingScopeObserver.c(target as PersistingScopeObserver, argument as User)
            else -> PersistingScopeObserver.k(target as PersistingScopeObserver, argument as SentryLevel)
        }
    }
}
