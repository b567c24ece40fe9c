/*
 * Provides one stateless object for several SDK and player callback interfaces, where the integer
 * kind alone decides the behaviour. Its feature-completion callback turns enabled features into
 * effects on SDK singletons: registering report tasks, setting flags, starting managers or sending
 * a settings request. Most steps are guarded by CrashShield, so a disabled class is skipped and a
 * thrown error is handed to it. The secondary constructors keep none of their other arguments and
 * only fix kind. It also supplies a loader factory and a DRM provider with a no-op fallback.
 */
package app.callback

import android.media.UnsupportedSchemeException

import app.blocklist.BlocklistManager
import app.codeless.CodelessLauncher
import app.datasource.SourceHandle
import app.diagnostics.DiagnosticLog
import app.drm.DrmReleasable
import app.drm.DrmUnsupportedException
import app.drm.MediaDrmHandle
import app.drm.MediaDrmProvider
import app.drm.NoOpMediaDrm
import app.drm.PlatformMediaDrm
import app.errors.Errors
import app.integrity.IntegrityManager
import app.loader.LoaderConfig
import app.loader.LoaderFactory
import app.loader.TaskLoader
import app.models.ModelManager
import app.redaction.RedactionManager
import app.reports.ReportTask
import app.safety.CrashShield
import app.sdk.ApiRequest
import app.sdk.FeatureGate
import app.sdk.LogCategory
import app.sdk.RequestCallback
import app.sdk.RequestMethod
import app.sdk.Sdk
import app.settings.Feature
import app.settings.FeatureCallback
import app.settings.FeatureRegistry
import app.settings.ListenerRegistry
import app.settings.Threads
import app.tasks.EventMonitor
import app.tasks.MonitorListener
import app.tasks.SetupTask
import app.util.ListenerEvent
import app.util.LogUtil

import java.util.UUID

import org.json.JSONException

/**
 * Stateless handler whose reaction to each callback is chosen by [kind].
 */
class InitActionHandler(val kind: Int) :
  ListenerEvent, DrmReleasable, MediaDrmProvider, FeatureCallback, LoaderFactory {

  constructor(eventTime: PlaybackEventTime?, kind: Int) : this(kind)

  constructor(eventTime: PlaybackEventTime?, value: Int, kind: Int) : this(kind)

  constructor(eventTime: PlaybackEventTime?, value: Int, first: Long, second: Long) : this(10)

  constructor(eventTime: PlaybackEventTime?, value: Any?, kind: Int) : this(kind)

  constructor(eventTime: PlaybackEventTime?, name: String?, first: Long, second: Long) : this(1)

  constructor(eventTime: PlaybackEventTime?, flag: Boolean) : this(12)

  /**
   * Nothing to free, since the handler holds no resources beyond kind.
   */
  override fun release() {}

  /**
   * Every branch acts only when enabled is true, so a false result does nothing, and nothing here
   * sets any flag back to false.
   */
  override fun onCompleted(enabled: Boolean) {
    when (kind) {
      18 -> if (enabled) {
        // Report tasks are registered only if the gate is already ready when the callback arrives;
        // this branch does not retry later.
        if (FeatureGate.isReady()) {
          FeatureRegistry.register(ReportTask(20), Feature.CrashReport)
          FeatureRegistry.register(ReportTask(21), Feature.ErrorReport)
          FeatureRegistry.register(ReportTask(22), Feature.AnrReport)
        }
      }

      19 -> if (enabled) {
        if (!CrashShield.isDisabled(EventMonitor::class.java)) {
          try {
            ListenerRegistry.listeners.add(MonitorListener())
            ListenerRegistry.notifyListeners()
          } catch (error: Throwable) {
            CrashShield.handle(EventMonitor::class.java, error)
          }
        }
      }

      // Each of these three SDK flags is only ever set to true here.
      20 -> if (enabled) Sdk.autoLogOverride = true
      21 -> if (enabled) Sdk.bypassAppSwitch = true
      22 -> if (enabled) Sdk.ignoreAppSwitch = true
      23 -> if (enabled) {
        if (!CrashShield.isDisabled(CodelessLauncher::class.java)) {
          try {
            // The inner catch swallows any Exception from queuing the setup task, so only Errors
            // and other non-Exception throwables reach CrashShield.
            try {
              Sdk.executor().execute(SetupTask(4))
            } catch (ignored: Exception) {
            }
          } catch (error: Throwable) {
            CrashShield.handle(CodelessLauncher::class.java, error)
          }
        }
      }

      24 -> if (enabled) {
        if (!CrashShield.isDisabled(IntegrityManager::class.java)) {
          try {
            // enabled is set before start, as in the other manager branches below, so start runs
            // with the flag already on.
            IntegrityManager.enabled = true
            IntegrityManager.start()
          } catch (error: Throwable) {
            CrashShield.handle(IntegrityManager::class.java, error)
          }
        }
      }

      25 -> if (enabled) {
        if (!CrashShield.isDisabled(ModelManager::class.java)) {
          try {
            // Setup is queued onto a background thread instead of running on the caller's thread.
            Threads.runInBackground(SetupTask(11))
          } catch (error: Throwable) {
            CrashShield.handle(ModelManager::class.java, error)
          }
        }
      }

      26 -> if (enabled) {
        if (!CrashShield.isDisabled(BlocklistManager::class.java)) {
          try {
            BlocklistManager.enabled = true
            BlocklistManager.start()
          } catch (error: Throwable) {
            CrashShield.handle(BlocklistManager::class.java, error)
          }
        }
      }

      27 -> if (enabled) {
        if (!CrashShield.isDisabled(RedactionManager::class.java)) {
          try {
            RedactionManager.enabled.set(true)
            RedactionManager.start()
          } catch (error: Throwable) {
            CrashShield.handle(RedactionManager::class.java, error)
          }
        }
      }

      else -> if (enabled) {
        // Every unlisted kind, including the fixed 1, 10 and 12, takes this branch. The path is
        // the application id followed by the settings segment.
        val category = LogCategory.APP_EVENTS
        // Only JSONException is caught here; the request is logged before it is sent, so the log
        // shows it even if sending throws.
        try {
          val callback = RequestCallback(1)
          val request = ApiRequest(
            null,
            Sdk.applicationId() + "/cloudbridge_settings",
            null,
            RequestMethod.GET,
            callback,
          )
          DiagnosticLog.log(
            category,
            "Ka.c",
            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
            request,
          )
          request.send()
        } catch (e: JSONException) {
          DiagnosticLog.log(
            category,
            "Ka.c",
            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
            Errors.describe(e),
          )
        }
      }
    }
  }

  override fun invoke(listener: Any?) {
    val playbackListener = listener as PlaybackListener
    when (kind) {
      else ->
        playbackListener.javaClass
    }
  }

  /**
   * Returns a new TaskLoader on every call, built from the given source, optional log and config.
   */
  override fun createLoader(
    source: SourceHandle,
    log: DiagnosticLog?,
    config: LoaderConfig,
  ): TaskLoader {
    return TaskLoader(
      source, log,
      config,
    )
  }

  /**
   * Tries the platform DRM for the scheme uuid. On an unsupported scheme or any other Exception,
   * it logs a warning naming the uuid and returns a no-op handle, while non-Exception throwables
   * still propagate.
   */
  override fun acquireExoMediaDrm(uuid: UUID?): MediaDrmHandle {
    // Any failure to create the platform DRM falls back to a no-op instance.
    try {
      return PlatformMediaDrm(uuid)
    } catch (e: UnsupportedSchemeException) {
      DrmUnsupportedException(e)
    } catch (e: Exception) {
      DrmUnsupportedException(e)
    }
    LogUtil.warn("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
    return NoOpMediaDrm()
  }
}
