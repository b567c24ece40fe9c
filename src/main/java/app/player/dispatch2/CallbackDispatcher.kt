/*
 * Routes one invoke call to one of many behaviours, chosen by the selector fixed at construction,
 * and casts the bound receiver to the class each branch expects. The branches cover profile
 * actions on a presenter, refreshes driven by connection status, password preference edits,
 * storing and serializing session replay events, cache handler calls, and player callbacks that
 * update the player view model's state flow. Writes to state flows here go through a compareAndSet
 * retry loop that re-reads the value and copies it, so a write that lands between the read and the
 * swap is retried rather than overwritten. Analytics go out as ReadyAction posts on the
 * AnalyticsRegistry bus, with an integer tag for each kind of event.
 */
package app.player.dispatch2

import app.json.AnalyticsRegistry
import androidx.lifecycle.viewModelScope
import app1001.common.service.login.model.PasswordInputError
import cache.AnalyticsTask
import cache.ClearCacheHandler
import callbacks.ActionListener
import com.amplitude.android.sessionreplay.SessionReplay
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.google.android.exoplayer2.source.BehindLiveWindowException
import coroutines.Builders
import crash.CrashReporter
import events.AdStartedEvent
import events.ErrorEvent
import events.SeekEvent
import events.WarningEvent
import network.ConnectionConnected
import org.json.JSONObject
import password.Matcher
import password.PreferenceCheck
import password.PreferenceItem
import password.PreferenceSelect
import password.PreferenceToggle
import app.cast.PlayerViewModel
import app.player.BaseBitmovinPlayer
import app.player.ExitPlayerEvent
import player.PlayerAction
import app.player.PlayerEventHandler
import player.ReadyAction
import player.ReplaceA
import player.ReplaceB
import profile.ActionItem
import profile.ActionRefresh
import profile.ActionReset
import profile.ActionWithArg
import profile.EnvSwitchAction
import profile.LoginTask
import profile.PlayerHostPresenter
import profile.RefreshTask
import profile.SelectTask
import remote.PlayerStateHolder
import replay.EventMapper
import app.replay.GsonHolder
import replay.RREvent
import replay.RecordHandler
import status.StateUtils
import tasks.ReadyAction2
import timber.log.Timber
import util.TypeCasts
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Intrinsics

/**
 * Bound function reference whose [invoke] is routed to one of several handlers chosen by [selector].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val selector: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), ActionListener {

    /**
     * Binds a RecordHandler as the receiver with arity 1 and selector 8, so that each invoke
     * forwards its event through branch 8.
     */
    constructor(handler: RecordHandler) : this(
        1,
        handler,
        RecordHandler::class.java,
        "storeEvent",
        "storeEvent(Lcom/amplitude/sessionreplay/transform/rrweb/RREvent;)V",
        0,
        8
    )

    /**
     * No branch checks types before casting p0 or the receiver, so a receiver that does not match
     * its selector throws ClassCastException. Most branches return Unit; a few return a Boolean or
     * a JSON string.
     */
    override fun invoke(p0: Any?): Any? {
        when (selector) {
            0 -> {
                val self = receiver as PlayerHostPresenter
                val action = p0 as ActionItem
                when (action) {
                    ActionItem.Default -> {
                        val accountId = self.state.value.account.profile.id
                        // Only this one hard-coded profile id gets an environment-switch URI,
                        // whose form depends on whether a custom environment is already set. Any
                        // other profile starts the login task, but only when it is logged out;
                        // otherwise nothing happens.
                        if (accountId == "100110011001") {
                            val isCustomEnv = self.config.value.settings.hasCustomEnv().value
                            val url = if (isCustomEnv) "exampletv://tv.example/env-switch" else "exampletv://tv.example/env-switch?api_secret_key=stage&tv1001_app_key=YOUR_APP_KEY&mw_base_url=https://api-gateway-staging.example/"
                            self.emit(EnvSwitchAction(uri = url))
                        } else if (self.isLoggedOut()) {
                            self.launch(LoginTask(self, null))
                        }
                    }
                    is ActionWithArg -> {
                        // SelectTask receives the action's value and runs in viewModelScope, so it
                        // is cancelled when the presenter's view model is cleared.
                        Builders.launch(self.viewModelScope, null, null, SelectTask(self, action.value, null), 3)
                    }
                    is ActionReset -> {
                        // Retries until a copy with isLoading cleared is swapped in against the
                        // exact value that was read, so fields changed concurrently are kept.
                        do {
                            val state = self.mutableState
                            val value = state.value
                        } while (!state.compareAndSet(value, value.copy(isLoading = false)))
                    }
                    is ActionRefresh -> {
                        Builders.launch(self.viewModelScope, null, null, RefreshTask(self, action.value, null), 3)
                    }
                }
                return Unit
            }

            1 -> {
                val holder = receiver as PlayerStateHolder
                // Refreshes only while the connection status is not active. Selectors 1 to 4
                // differ only in the flag written first: 1 and 3 write false, 2 and 4 write true.
                if (!StateUtils.isActive(holder.host.state().connection.status.value)) {
                    holder.flag = false
                    holder.refresh()
                }
                return Unit
            }
            2 -> {
                val holder = receiver as PlayerStateHolder
                if (!StateUtils.isActive(holder.host.state().connection.status.value)) {
                    holder.flag = true
                    holder.refresh()
                }
                return Unit
            }
            3 -> {
                val holder = receiver as PlayerStateHolder
                if (!StateUtils.isActive(holder.host.state().connection.status.value)) {
                    holder.flag = false
                    holder.refresh()
                }
                return Unit
            }
            4 -> {
                val holder = receiver as PlayerStateHolder
                if (!StateUtils.isActive(holder.host.state().connection.status.value)) {
                    holder.flag = true
                    holder.refresh()
                }
                return Unit
            }
            5 -> {
                AdvertisingConfig.CREATOR
                return true
            }
            6 -> {
                val self = receiver as PreferenceItem
                val state = self.mutableState
                // A toggle launches the check only when the form is enabled. Otherwise it marks
                // the form submitted with a PasswordsDoNotMatch error and launches nothing.
                if (p0 is PreferenceToggle) {
                    val value = state.value
                    if (value.enabled) {
                        Builders.launch(self.viewModelScope, null, null, PreferenceCheck(self, value, null), 3)
                    } else {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copy(submitted = true, error = PasswordInputError.PasswordsDoNotMatch)))
                    }
                } else if (p0 is PreferenceSelect) {
                    val item = p0.item
                    val name = item.name.value
                    // Matcher pairs each preference with a Boolean, and enabled becomes true when
                    // the list is empty or every second value is true. For example, pairs (a,
                    // true) and (b, false) give false.
                    val preferences = Matcher.match(name, self.state.value.items)
                    val flag = preferences.isEmpty() || preferences.all { it.second }
                    // One atomic copy clears submitted and error and stores the selected name, the
                    // item and the matched list together, so observers never see them out of step.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, current.copy(submitted = false, selected = name, item = item, enabled = flag, error = null, items = preferences)))
                }
                return Unit
            }
            7 -> {
                TypeCasts.check(p0)
                Intrinsics.checkNotNullParameter(p0, "p0")
                return Unit
            }
            8 -> {
                val handler = receiver as RecordHandler
                // The raw replay event is mapped by EventMapper before it is passed to the
                // handler's callback.
                handler.handler.invoke(EventMapper.map(p0 as RREvent))
                return Unit
            }
            9 -> {
                val event = p0 as RREvent
                val holder = receiver as GsonHolder
                val gson = holder.gson
                // Gson serializes the event, and the result is re-parsed into a JSONObject so that
                // a "v" field can be added before compression.
                val json = JSONObject(gson.toJson(event)).put("v", "v1")
                val bytes = json.toString().toByteArray(Charsets.UTF_8)
                // The output buffer is four times the input size; deflate writes at most that many
                // bytes and returns how many it wrote, which copyOf then keeps.
                val output = ByteArray(bytes.size * 4)
                val deflater = Deflater()
                deflater.setInput(bytes)
                deflater.finish()
                val size = deflater.deflate(output)
                deflater.end()
                // ISO_8859_1 maps each byte to exactly one char, so the compressed bytes survive
                // one-to-one in the String, which Gson then encodes as a quoted JSON string.
                val compressed = String(output.copyOf(size), StandardCharsets.ISO_8859_1)

                return gson.toJson(compressed)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val events = p0 as List<Nothing>
                val replay = receiver as SessionReplay
                // Hands the whole list to the replay's background queue for the current session.
                replay.storeEventsForSessionInBackgroundQueue(events)
                return Unit
            }
            11 -> {
                val replay = receiver as SessionReplay
                // Returns the replay's own JSON form of the event, without the compression that
                // branch 9 applies.
                return replay.eventToJson(p0 as RREvent)
            }
            12 -> {
                AdvertisingConfig.CREATOR
                return true
            }
            13 -> {
                val self = receiver as ClearCacheHandler
                // Calls enable(true) only when isEnabled already returns true; selectors 15 and 17
                // behave the same.
                if (self.isEnabled()) self.enable(true)
                return Unit
            }
            14 -> {
                val self = receiver as ClearCacheHandler
                val analytics = self.analytics
                // Posts an AnalyticsTask with tag 1 to the handler's queue instead of running it
                // inline; selector 16 does the same.
                self.handler.post(AnalyticsTask(analytics, 1))
                return Unit
            }
            15 -> {
                val handler = receiver as ClearCacheHandler
                if (handler.isEnabled()) handler.enable(true)
                return Unit
            }
            16 -> {
                val self = receiver as ClearCacheHandler
                val analytics = self.analytics
                self.handler.post(AnalyticsTask(analytics, 1))
                return Unit
            }
            17 -> {
                val handler = receiver as ClearCacheHandler
                if (handler.isEnabled()) handler.enable(true)
                return Unit
            }
            18 -> {
                val viewModel = receiver as PlayerViewModel
                // Selectors 18 and 19 both pass the action straight to the view model's
                // handleEvent.
                viewModel.handleEvent(p0 as PlayerAction)

                return Unit
            }
            19 -> {
                val viewModel = receiver as PlayerViewModel
                viewModel.handleEvent(p0 as PlayerAction)

                return Unit
            }
            20 -> {
                val handler = receiver as PlayerEventHandler
                val bus = AnalyticsRegistry.bus()
                val host = handler.host
                // Posts tag 10 with the host; no state changes here.
                bus.post(ReadyAction(host, 10))

                return Unit
            }
            21 -> {
                val handler = receiver as PlayerEventHandler
                val host = handler.host
                // Cancels and clears any pending seekJob. The progress branch at the end starts a
                // countdown only while seekJob is null, so clearing it lets the next tick start
                // one again.
                host.seekJob?.cancel(null)
                host.seekJob = null
                val viewModel = host as PlayerViewModel
                do {
                    val state = viewModel.playerState2
                    val value = state.value
                } while (!state.compareAndSet(value, value.copy(isPlaying = host.player.isPlaying)))
                AnalyticsRegistry.bus().post(ReadyAction(host, 2))
                AnalyticsRegistry.bus().post(ReadyAction(host, 3))
                return Unit
            }
            22 -> {
                val event = p0 as WarningEvent
                // Logs the warning's tag, code and message; nothing else changes.
                Timber.c("brightcove_warning")
                Timber.d("Error code: ${event.code}, message: ${event.message}")
                return Unit
            }
            23 -> {
                val event = p0 as ErrorEvent
                val handler = receiver as PlayerEventHandler

                val handler1 = handler.host
                // The event's data becomes the exception's cause only when it is a Throwable,
                // which is what lets the BehindLiveWindowException test below see it.
                val exception = Exception(event.message, event.data as? Throwable)
                Timber.c("brightcove_error")
                Timber.d("Error code: ${event.code}, message: ${event.message}, data: ${event.data}")
                var error: app.player.PlayerErrorState
                do {
                    val errorState = handler1.errorState
                    val state = errorState.value
                    CrashReporter.report(null,
                        Exception("BaseBitmovinPlayer: Bitmovin Error: Error code: ${event.code}, message: ${event.message}, data: ${event.data}")
                    )
                    val isLive = handler1.state().value.isLive
                    val connectionConnected = handler1.sourceState.value is ConnectionConnected
                    // The error kind is Live when the cause is BehindLiveWindowException,
                    // otherwise Offline when the source state is not ConnectionConnected,
                    // otherwise Default. A behind-live-window error while offline is still classed
                    // as Live.
                    error = BaseBitmovinPlayer.Default
                    if (exception.cause is BehindLiveWindowException) {
                        error = BaseBitmovinPlayer.Live
                    } else if (!connectionConnected) {
                        error = BaseBitmovinPlayer.Offline
                    }
                } while (!errorState.compareAndSet(state, error))
                // Posts tag 21 with the host and the original event only after the error state has
                // been swapped in.
                AnalyticsRegistry.bus().post(ReadyAction2(21, handler1, event))
                return Unit
            }
            24 -> {
                val event = p0 as AdStartedEvent
                val handler = receiver as PlayerEventHandler
                // index is 1 for a skippable ad, meaning skipOffset is set, and 0 otherwise; the
                // ad duration comes from the event.
                val index = if (event.skipOffset == null) 0 else 1
                val state = (handler.host as PlayerViewModel).playerState2
                do {
                    val value = state.value
                } while (!state.compareAndSet(value, value.copy(isAdActive = true, isAdPlaying = true, adDuration = event.duration, index = index)))

                return Unit
            }

            25 -> {
                val handler = receiver as PlayerEventHandler
                // Selectors 25 and 26 both clear isAdActive and isAdPlaying and leave the other ad
                // fields as they were.
                val state = (handler.host as PlayerViewModel).playerState2
                do {
                    val value = state.value
                } while (!state.compareAndSet(value, value.copy(isAdActive = false, isAdPlaying = false)))

                return Unit
            }
            26 -> {
                val handler = receiver as PlayerEventHandler
                val state = (handler.host as PlayerViewModel).playerState2
                do {
                    val value = state.value
                } while (!state.compareAndSet(value, value.copy(isAdActive = false, isAdPlaying = false)))

                return Unit
            }
            27 -> {
                val handler = receiver as PlayerEventHandler
                // Posts tag 5, then starts a countdown from 0 when the media has a next item,
                // otherwise emits ExitPlayerEvent. Null media counts as having no next item.
                AnalyticsRegistry.bus().post(ReadyAction(handler.host, 5))

                handler.host.run {
                    if (state().value.media?.hasNext() == true) startCountdown(0)
                    else emit(ExitPlayerEvent)
                }

                return Unit

            }

            28 -> {
                val event = p0 as SeekEvent
                val handler = receiver as PlayerEventHandler
                // The position is converted to a whole Long and stored as a string in params
                // before tags 6 and 7 are posted.
                val position = event.position.toLong()
                val host = handler.host
                host.params["position"] = position.toString()
                AnalyticsRegistry.bus().post(ReadyAction(host, 6))
                AnalyticsRegistry.bus().post(ReadyAction(host, 7))
                return Unit
            }

            else -> {
                // Any other selector runs this progress update, which refreshes playback state and
                // the skip-intro, next-episode and countdown UI.
                val handler = receiver as PlayerEventHandler
                val host = handler.host
                val player = host.player
                // seconds keeps the fractional time for state, and pos keeps the truncated Int for
                // the range tests. A time of 12.7 gives 12.7 and 12.
                val seconds = (player.currentTime * 1.0)
                val pos = player.currentTime.toInt()
                val viewModel = host as PlayerViewModel
                do {
                    val state = viewModel.playerState2
                    val value = state.value
                    val playing = player.isPlaying
                } while (!state.compareAndSet(value, value.copy(isPlaying = playing, position = seconds)))
                val currentState = host.state().value

                // Ad breaks and live streams stop after the position update, so their skip-intro
                // and countdown fields keep their previous values.
                if (currentState.isAdBreak || currentState.isLive) return Unit

                // Intro range, shifted by the host's offset
                val rangeStart = currentState.introStart + host.introOffset
                val rangeEnd = currentState.introEnd
                // For example, introStart 10, introOffset 5 and introEnd 40 show skip-intro for
                // pos 15 through 40 inclusive; if the start exceeds the end, the range is empty.
                val flag = pos in rangeStart..rangeEnd

                // Credits range, from the credits start up to the host's offset past it
                val creditsStart = currentState.creditsStart
                // For example, creditsStart 100 and creditsOffset 15 give marker 115. At pos 108,
                // valid is true and delta is 7.
                val marker = creditsStart + host.creditsOffset
                val next = currentState.media?.hasNext() ?: false
                val canReplace = currentState.autoPlayNext && next
                // Next-episode visibility needs only a pos strictly past creditsStart and a next
                // item. The countdown also needs autoPlayNext and a pos inside the credits window.
                val shouldReplace = pos > creditsStart && next
                val valid = pos in creditsStart..marker

                // delta becomes negative once pos passes marker. It is still stored as countdown,
                // but valid is then false, so the countdown stays hidden.
                val delta = marker - pos

                do {
                    val state = viewModel.playerState2
                    val value = state.value
                    val contrast = valid && canReplace
                    // Rebuilds the controls list: each ReplaceB takes the intro flag and each
                    // ReplaceA takes shouldReplace, while every other control is kept as the same
                    // object.
                    val black = value.controls.map {
                        when (it) {
                            is ReplaceB -> ReplaceB(flag)
                            is ReplaceA -> ReplaceA(shouldReplace)
                            else -> it
                        }
                    }
                } while (!state.compareAndSet(value, value.copy(isSkipIntroVisible = flag, isCountdownVisible = contrast, isNextEpisodeVisible = shouldReplace, countdown = delta, controls = black)))
                // Starts the countdown only while seekJob is null, so repeated ticks inside the
                // window do not restart it; delta is the remaining distance to marker.
                if (canReplace && valid && host.seekJob == null) {
                    host.startCountdown(delta)
                }

                return Unit

            }
        }

    }
}
