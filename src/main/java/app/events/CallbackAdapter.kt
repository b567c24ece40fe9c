/*
 * Routes one callback entry point to many handlers. Each instance is built for one registration,
 * and its opCode picks the branch of invoke that runs; that branch casts the stored receiver and
 * the incoming argument to the types it expects. Codes 0 to 16 forward player events to
 * BitmovinPlayerAdapter, 17 and 18 go to CastAdapter, and 19 to 24 keep AdEventTracker's ad
 * schedule item. Codes 25 and 26 post a visibility runnable, while 27, 28 and every other code
 * reduce login, OTP and forgot-password actions into their view models. A receiver or argument of
 * the wrong type for the code fails with a ClassCastException at the cast.
 */
package app.events

import app.json.AnalyticsRegistry
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import async.CoroutineBuilders
import async.Dispatchers
import callbacks.ActionListener
import conversion.ErrorConversions
import forgotpassword.ForgotAction
import forgotpassword.ForgotInputChanged
import forgotpassword.ForgotInputTask
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.ForgotResetRequested
import forgotpassword.ForgotResetTask
import forgotpassword.ForgotSubmitRequested
import forgotpassword.ForgotSubmitTask
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.internal.i_2
import logging.LogLevel
import login.Consumer
import login.LoginAction
import login.LoginAttemptMade
import login.LoginCodeChanged
import login.LoginCodeTask
import login.LoginCountdownTask
import login.LoginErrorDismissed
import login.LoginInputChanged
import login.LoginResendRequested
import login.LoginSignupTask
import login.LoginState
import login.LoginSubmitRequested
import login.LoginTimerRestored
import otp.OtpAction
import otp.OtpAttemptMade
import otp.OtpCodeChanged
import otp.OtpCodeTask
import otp.OtpCountdownTask
import otp.OtpErrorDismissed
import otp.OtpInputChanged
import otp.OtpResendRequested
import otp.OtpSignupTask
import otp.OtpState
import otp.OtpSubmitRequested
import otp.OtpTimerRestored
import otp.Reducer
import playerevents.AdBreakStartedEvent
import playerevents.AudioEvent
import playerevents.ContentReadyContinuation
import playerevents.FullscreenEvent
import playerevents.LiveSourceLoadedEvent
import playerevents.MuteEvent
import playerevents.PauseEvent
import playerevents.PlayRequestEvent
import playerevents.PlaybackError
import playerevents.PlaybackFinishedEvent
import playerevents.PlaybackSpeedEvent
import playerevents.PlaybackStartEvent
import playerevents.PlayerState
import playerevents.PopupShownEvent
import playerevents.QualityEvent
import playerevents.ResumeEvent
import playerevents.SourceError
import playerevents.SourceEvent
import playerevents.SourceLoaded
import playerevents.StopEvent
import playerevents.ViewEvent
import playerevents.VodSourceLoadedEvent
import statemachine.PlayerConstants
import tracking.EventTracker
import util.LogSettings
import views.VisibilityRunnable
import player.ui.bridge.AdEventTracker
import visibility.ViewVisibilityTracker

/**
 * Only opCode is kept as a property here. The other arguments go to the i_2 constructor, and the
 * receiver each branch casts is read from an inherited property.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opCode: Int,
) : i_2(arity, flags, owner, receiver, name, signature), ActionListener {

    /**
     * Dispatches on opCode, and each branch casts arg and receiver before doing any work. The
     * method returns Unit whichever branch ran, including a branch that does nothing for the
     * action it received.
     */
    override fun invoke(arg: Any?): Any? {
        when (opCode) {
            0 -> {
                BitmovinPlayerAdapter.handlePlaybackSpeed(receiver as BitmovinPlayerAdapter, arg as PlaybackSpeedEvent)
            }
            1 -> {
                // The bare cast checks the event type even though the handler is not given the
                // event.
                arg as PlayRequestEvent
                BitmovinPlayerAdapter.handlePlayRequest(receiver as BitmovinPlayerAdapter)
            }
            2 -> {
                val error = arg as PlaybackError
                val adapter = receiver as BitmovinPlayerAdapter
                // Logs only when the global level is exactly DEBUG, but the error is reported
                // either way.
                if (LogSettings.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "onPlayerError")
                }
                // Player errors and source errors (code 3) both end in reportError and differ only
                // in the conversion used.
                adapter.reportError(ErrorConversions.fromPlayerError(error))
            }
            3 -> {
                val error = arg as SourceError
                val adapter = receiver as BitmovinPlayerAdapter
                if (LogSettings.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "onSourceError")
                }
                adapter.reportError(ErrorConversions.fromSourceError(error))
            }
            4 -> {
                arg as SourceLoaded
                val adapter = receiver as BitmovinPlayerAdapter
                if (LogSettings.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "On Source Loaded")
                }
                // Clearing the flag marks the pending source load as done.
                adapter.pendingSourceLoad = false
            }
            5 -> {
                arg as PlaybackStartEvent
                val adapter = receiver as BitmovinPlayerAdapter
                // Any exception from reading the position or changing state goes to the Sentry
                // logcat adapter and is swallowed, so this callback does not throw it to its
                // caller.
                try {
                    val stateMachine = adapter.stateMachine
                    val position = adapter.currentPosition()
                    stateMachine.transitionState(PlayerConstants.STARTUP, position)
                    // The startup time is reset to zero after the state machine has entered
                    // STARTUP at the current position.
                    stateMachine.startupTime = 0L
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("BitmovinPlayerAdapter", e.message, e)
                }
            }
            6 -> {
                arg as PlaybackFinishedEvent
                BitmovinPlayerAdapter.handlePlaybackFinished(receiver as BitmovinPlayerAdapter)
            }
            7 -> {
                arg as MuteEvent
                BitmovinPlayerAdapter.handleMute(receiver as BitmovinPlayerAdapter)
            }
            8 -> {
                BitmovinPlayerAdapter.handleAudio(receiver as BitmovinPlayerAdapter, arg as AudioEvent)
            }
            9 -> {
                arg as FullscreenEvent
                BitmovinPlayerAdapter.handleFullscreen(receiver as BitmovinPlayerAdapter)
            }
            10 -> {
                arg as StopEvent
                BitmovinPlayerAdapter.handleStop(receiver as BitmovinPlayerAdapter)
            }
            11 -> {
                arg as ResumeEvent
                BitmovinPlayerAdapter.handleResume(receiver as BitmovinPlayerAdapter)
            }
            12 -> {
                BitmovinPlayerAdapter.handlePause(receiver as BitmovinPlayerAdapter, arg as PauseEvent)
            }
            13 -> {
                arg as AdBreakStartedEvent
                BitmovinPlayerAdapter.handleAdBreakStarted(receiver as BitmovinPlayerAdapter)
            }
            14 -> {
                arg as VodSourceLoadedEvent
                BitmovinPlayerAdapter.handleVodSourceLoaded(receiver as BitmovinPlayerAdapter)
            }
            15 -> {
                arg as LiveSourceLoadedEvent
                BitmovinPlayerAdapter.handleLiveSourceLoaded(receiver as BitmovinPlayerAdapter)
            }
            16 -> {
                arg as PopupShownEvent
                BitmovinPlayerAdapter.handlePopupShown(receiver as BitmovinPlayerAdapter)
            }
            17 -> {
                // Codes 17 and 18 run the same quality handler.
                CastAdapter.handleQuality(receiver as CastAdapter, arg as QualityEvent)
            }
            18 -> {
                CastAdapter.handleQuality(receiver as CastAdapter, arg as QualityEvent)
            }
            19 -> {
                val pe = arg as PlayerState
                val tracker = receiver as AdEventTracker
                // Stores the ad schedule item carried by the player state; codes 20 and 21 set it
                // back to null.
                tracker.adScheduleItem = pe.adScheduleItem
            }
            20 -> {
                arg as SourceEvent
                (receiver as AdEventTracker).adScheduleItem = null
            }
            21 -> {
                arg as ContentReadyContinuation
                (receiver as AdEventTracker).adScheduleItem = null
            }
            22 -> {
                val pe = arg as PlayerState
                val tracker = receiver as AdEventTracker
                // Codes 22 to 24 repeat codes 19 to 21 exactly.
                tracker.adScheduleItem = pe.adScheduleItem
            }
            23 -> {
                arg as SourceEvent
                (receiver as AdEventTracker).adScheduleItem = null
            }
            24 -> {
                arg as ContentReadyContinuation
                (receiver as AdEventTracker).adScheduleItem = null
            }
            25,
            26 -> {
                arg as ViewEvent
                val tracker = receiver as ViewVisibilityTracker
                // Posts only when the hidden check returns false, the view is non-null and it is
                // not INVISIBLE, so a GONE view still gets the runnable. View.post queues it on
                // the view's UI thread instead of running it here.
                if (!(tracker.hiddenCheck() as Boolean)) {
                    tracker.view?.let { v ->
                        if (v.visibility != View.INVISIBLE) {
                            v.post(VisibilityRunnable(v, 1))
                        }
                    }
                }
            }
            27 -> {
                val action = arg as LoginAction
                val consumer = receiver as Consumer
                // A code change is handed to a coroutine on the view model scope rather than
                // written to the state here.
                if (action is LoginCodeChanged) {
                    CoroutineBuilders.launch(consumer.viewModelScope, null, null, LoginCodeTask(consumer, action.value, null), 3)
                } else {
                    val state = consumer.state
                    if (action == LoginResendRequested) {
                        consumer.timerJob?.cancel(null)
                        // The trailing number is the copy's default-argument mask
                        var value: Any?
                        do {
                            // This is a compare-and-set retry loop. If another writer changes the
                            // state between the read and the set, the copy is rebuilt from the
                            // newer value, so a concurrent update is never overwritten with a
                            // stale copy.
                            value = state.value
                        } while (!state.compareAndSet(value,
                                LoginState.copyOf(value, null, false, false, false, false, false, 0, true, 0, 3695)))
                        // A stored timer of 0 falls back to the configured resend OTP timer. For
                        // example, a stored 0 with a configured 60 gives 60, while a stored 30
                        // keeps 30. The value is read after the first update has landed.
                        val timer = if (state.value.resendTimer == 0) consumer.configProvider.config().resendOTPTimer
                                else state.value.resendTimer
                        var updated: Any?
                        do {
                            updated = state.value
                        } while (!state.compareAndSet(updated,
                                LoginState.copyOf(updated, null, false, false, false, false, false, timer, false, 0, 3967)))
                        // The job is cancelled again right before the new countdown replaces it in
                        // timerJob.
                        consumer.timerJob?.cancel(null)
                        // The countdown runs on the background dispatcher inside viewModelScope,
                        // so it also stops when that scope is cancelled.
                        consumer.timerJob = CoroutineBuilders.launch(consumer.viewModelScope, Dispatchers.background, null,
                                LoginCountdownTask(consumer, null), 2)
                    } else if (action == LoginTimerRestored) {
                        // Restoring writes the current resendTimer back into the state without
                        // starting a countdown.
                        var value: Any?
                        do {
                            value = state.value
                        } while (!state.compareAndSet(value,
                                LoginState.copyOf(value, null, false, false, false, false, false,
                                        state.value.resendTimer, false, 0, 3967)))
                    } else if (action is LoginAttemptMade) {
                        // Only counts the attempt; the state is not touched.
                        consumer.attemptCount++
                    } else if (action is LoginInputChanged) {
                        // Stores the new input value through the same retry loop, with its own
                        // mask.
                        var value: Any?
                        do {
                            value = state.value
                        } while (!state.compareAndSet(value,
                                LoginState.copyOf(value, action.value, false, false, false, false, false, 0, false, 0, 4094)))
                    } else if (action == LoginErrorDismissed) {
                        var value: Any?
                        do {
                            value = state.value
                        } while (!state.compareAndSet(value,
                                LoginState.copyOf(value, null, false, false, false, false, false, 0, false, 0, 4091)))
                    } else if (action is LoginSubmitRequested) {
                        // The analytics event is tracked before the signup request is started
                        // through launchRequest.
                        AnalyticsRegistry.tracker().track("otp_signup")
                        consumer.launchRequest(LoginSignupTask(consumer, action.value, null))
                    }
                }
            }
            28 -> {
                val action = arg as OtpAction
                val reducer = receiver as Reducer
                if (action is OtpCodeChanged) {
                    // The OTP branch follows the login branch step for step, using OtpState, its
                    // own masks and the Reducer's scope, timer job and config.
                    CoroutineBuilders.launch(reducer.viewModelScope, null, null, OtpCodeTask(reducer, action.value, null), 3)
                } else {
                    val state = reducer.state
                    // Same resend sequence as code 27: cancel the timer, update the state, take
                    // the stored or configured timer, then restart the countdown.
                    if (action == OtpResendRequested) {
                        reducer.timerJob?.cancel(null)
                        // The trailing number is the copy's default-argument mask
                        var value: Any?
                        do {
                            value = state.value
                        } while (!state.compareAndSet(value,
                                OtpState.copyOf(value, null, false, false, false, false, false, 0, true, 0, 623)))
                        val timer = if (state.value.resendTimer == 0) reducer.configProvider.config().resendOTPTimer
                                else state.value.resendTimer
                        var updated: Any?
                        do {
                            updated = state.value
                        } while (!state.compareAndSet(updated,
                                OtpState.copyOf(updated, null, false, false, false, false, false, timer, false, 0, 895)))
                        reducer.timerJob?.cancel(null)
                        reducer.timerJob = CoroutineBuilders.launch(reducer.viewModelScope, Dispatchers.background, null,
                                OtpCountdownTask(reducer, null), 2)
                    } else if (action == OtpTimerRestored) {
                        var value: Any?
                        do {
                            value = state.value
                        } while (!state.compareAndSet(value,
                                OtpState.copyOf(value, null, false, false, false, false, false,
                                        state.value.resendTimer, false, 0, 895)))
                    } else if (action is OtpSubmitRequested) {
                        val code = action.value
                        AnalyticsRegistry.tracker().track("otp_signup")
                        reducer.launchRequest(OtpSignupTask(reducer, code, null))
                    } else if (action !is OtpAttemptMade) {
                        if (action is OtpInputChanged) {
                            var value: Any?
                            do {
                                value = state.value
                            } while (!state.compareAndSet(value,
                                    OtpState.copyOf(value, action.value, false, false, false, false, false, 0, false, 0, 1022)))
                        } else if (action == OtpErrorDismissed) {
                            var value: Any?
                            do {
                                value = state.value
                            } while (!state.compareAndSet(value,
                                    OtpState.copyOf(value, null, false, false, false, false, false, 0, false, 0, 1019)))
                        }
                    }
                }
            }
            else -> {
                // Any opCode outside 0 to 28 is treated as a forgot-password action for a
                // ForgotPasswordViewModel.
                val action = arg as ForgotAction
                val viewModel = receiver as ForgotPasswordViewModel
                if (action is ForgotSubmitRequested) {
                    viewModel.launchRequest(ForgotSubmitTask(viewModel, action.value, null))
                } else if (action is ForgotInputChanged) {
                    // Input changes and reset requests run as coroutines on the view model scope,
                    // while a submit goes through launchRequest.
                    CoroutineBuilders.launch(viewModel.viewModelScope, null, null, ForgotInputTask(action.value, viewModel, null), 3)
                } else if (action is ForgotResetRequested) {
                    CoroutineBuilders.launch(viewModel.viewModelScope, null, null, ForgotResetTask(viewModel, action.value, null), 3)
                    // The forgot_your_password event is tracked right after the reset task is
                    // handed to the launch call.
                    AnalyticsRegistry.tracker().track("forgot_your_password")
                }
            }
        }
        return Unit
    }
}
