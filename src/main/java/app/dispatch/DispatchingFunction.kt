// OkHttpClient(builder), which kind 11 builds the engine's client with, is internal to OkHttp's Kotlin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import Ag.K_2
import L.w0_2
import Se.J_2
import Se.T_2
import Ve.h0_2
import Ve.j_2
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.analytics.PlayerEventRelay
import app.analytics.PlayerListenerHub
import app.analyticsevents.PlaybackAnalyticsEvent
import app.bus.EventBus
import app.downloads.DeleteDownloadTask
import app.downloads.DownloadCleared
import app.downloads.DownloadEvent
import app.downloads.DownloadFailed
import app.downloads.DownloadRemoved
import app.downloads.DownloadRepository
import app.downloads.DownloadStarted
import app.downloads.DownloadState
import app.downloads.StartDownloadTask
import app.episodes.AccountDispatchAltContinuation
import app.episodes.AccountFindContinuation
import app.episodes.AccountRegisterContinuation
import app.episodes.ClearCacheEvent
import app.episodes.ContentLoadKeyContinuation
import app.episodes.EpisodeAction
import app.episodes.EpisodePageCollector
import app.episodes.EpisodePageErrorHandler
import app.episodes.GetAssetHistoryContinuation
import app.episodes.GetTransactionsContinuation
import app.episodes.PlayEpisodeTask
import app.episodes.ReloadEpisodes
import app.episodes.RetryLoadTask
import app.errors.FlowErrorHandler
import app.factories.LambdaFactory
import app.flows.FlowStage
import app.listeners.PlayerEventContinuation
import app.playerevents.AudioEvent
import app.playerevents.EndEvent
import app.playerevents.PauseEvent
import app.playerevents.PauseEvent2
import app.playerevents.PlayEvent
import app.program.ProgramAction
import app.program.ProgramDetailState
import app.program.ProgramDetailViewModel
import app.program.ProgramLoadCollector
import app.program.ProgramStateCombiner
import app.json.AnalyticsRegistry
import app.selectors.StateSelector
import app.sync.PlaybackSyncSource
import app.sync.Sink
import app.syncevents.SyncEvent
import app.tasks.HttpRequestBuilder
import app.vouchers.Add
import app.vouchers.OpenContainerTask
import app.container.VoucherContainerList
import app.vouchers.VoucherEvent
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import androidx.compose.ui.text.input.CommitTextCommand

/** Bound function reference that routes each call to the receiver member selected by [caseIndex]. */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    /**
     * invoke casts p1 and the bound receiver to the types the chosen case expects, so pairing a
     * caseIndex with a receiver or argument of another type throws ClassCastException. Case 11
     * returns a new OkHttpClient, case 9 returns a Boolean saying whether the key was consumed,
     * and every other case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // End events go to the hub's single endReporter rather than to each listener.
            28 -> { val event = p1 as EndEvent; val self = receiver as PlayerListenerHub
                self.endReporter.report(event); return Unit }
            24 -> { val event = p1 as PlayEvent; val self = receiver as PlayerListenerHub
                // The play position goes to each listener in iteration order; with no listeners
                // the case does nothing.
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    element.onPlay(event.position)
                }; return Unit }
            25 -> { val self = receiver as PlayerListenerHub
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    element.onReady()
                }; return Unit }
            21 -> { val self = receiver as PlayerListenerHub
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                }; return Unit }
            23 -> { val event = p1 as PauseEvent; val self = receiver as PlayerListenerHub
                for (element in self.listeners) {
                    val listener = element
                    // While reportDuration is true, each listener gets the player's duration
                    // instead of the pause position. The flag is cleared after the loop, so with
                    // two listeners and the flag set, both get onDuration, and the next pause
                    // gives both onPause unless the flag is set again.
                    if (self.reportDuration) listener.onDuration(self.player.duration)
                    else listener.onPause(event.position)
                }; self.reportDuration = false; return Unit }
            27 -> { val self = receiver as PlayerListenerHub
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                }; return Unit }
            26 -> { val self = receiver as PlayerListenerHub
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                }; return Unit }
            20 -> { val self = receiver as PlayerListenerHub
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    // Every listener gets onFinished; no event data is read.
                    element.onFinished()
                }; return Unit }
            // PauseEvent2 goes to onPause2 and never reads or clears reportDuration, unlike case
            // 23.
            22 -> { val event = p1 as PauseEvent2; val self = receiver as PlayerListenerHub
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    element.onPause2(event.position)
                }; return Unit }
            // Started and failed downloads launch tasks in viewModelScope, removed and cleared
            // ones rewrite state in place, and any other DownloadEvent subtype is ignored.
            16 -> { val event = p1 as DownloadEvent; val self = receiver as DownloadRepository
                if (event is DownloadStarted) J_2.F(self.viewModelScope, T_2.c, null, StartDownloadTask(event.item, self, null), 2)
                else if (event is DownloadRemoved) {
                    // The loop rereads state.value and repeats until self.state.k returns true for
                    // the value read in that same pass, so an update that lands between the read
                    // and the write causes another pass instead of being lost.
                    do { val value = self.state.value } while (!self.state.k(value, DownloadState.copyWith(value, event.text)))
                }
                else if (event is DownloadCleared) {
                    // Clearing uses the same retry loop, passing an empty string where removal
                    // passes event.text.
                    do { val value = self.state.value } while (!self.state.k(value, DownloadState.copyWith(value, "")))
                }
                else if (event is DownloadFailed) J_2.F(self.viewModelScope, T_2.c, null, DeleteDownloadTask(self, event.id, null), 2)
                return Unit }
            // Cases 15 and 14 are identical, so either index works for a Sink receiver.
            15 -> { val event = p1 as SyncEvent; val self = receiver as Sink
                Sink.consume(self, event); return Unit }
            // Cases 12 and 13 are identical: each only stores the event source's state in
            // lastState.
            12 -> { val event = p1 as SyncEvent; val self = receiver as PlaybackSyncSource
                self.lastState = event.source.state; return Unit }
            11 -> { val event = p1 as Pb.J_2?; val config = (receiver as Nb.i_2).d
                // The builder comes from newBuilder() on the value held in Nb.i_2.i, and a new
                // Dispatcher is assigned to it before anything else runs.
                val builder = Nb.i_2.i.value.newBuilder()
                builder.a = Dispatcher()
                (config.a as (Any?) -> Any?).invoke(builder)
                if (event != null) {
                        // Long.MAX_VALUE means no timeout, which OkHttp expresses as 0
                        val requestTimeout = event.b
                        // A null timeout leaves the builder as the lambda left it; a request
                        // timeout of 5000 becomes 5000 ms and Long.MAX_VALUE becomes 0.
                        if (requestTimeout != null) {
                            val millis = requestTimeout.toLong()
                            builder.a(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                        }
                        val writeTimeout = event.c
                        if (writeTimeout != null) {
                            val millis = writeTimeout.toLong()
                            builder.b(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                            // The same converted write timeout, 0 for Long.MAX_VALUE, is also
                            // passed to Util.b under the name timeout, so builder.y follows the
                            // write timeout, not the request timeout.
                            builder.y = Util.b("timeout", if (millis != Long.MAX_VALUE) millis else 0L, TimeUnit.MILLISECONDS)
                        }
                }
                // Each call builds and returns a new client; none is cached here.
                return OkHttpClient(builder) }
            // Case 9 turns a key event into committed text or an editing action and returns
            // whether it was consumed.
            9 -> { val event = p1 as A0.c_2; val self = receiver as w0_2
                val raw = event.a
                var char: CommitTextCommand? = null
                if (raw.action == KeyEvent.ACTION_DOWN) {
                        val u = raw.unicodeChar
                        // Only key-down events yield text, and keys whose unicodeChar is 0 count
                        // as ISO control, so they skip the text path.
                        if (!Character.isISOControl(u)) {
                            val d = self.i
                                // A combining accent is held back and merged with the next typed character
                                val combined: Int? = if ((u and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                                        // A dead accent key stores its masked accent and commits
                                        // nothing. On the next key, getDeadChar merges the two; if
                                        // it returns 0, the plain character is committed and the
                                        // accent is dropped. In both cases the stored accent is
                                        // cleared.
                                        d.a = u and KeyCharacterMap.COMBINING_ACCENT_MASK
                                        null
                                } else { val high = d.a
                                        if (high != null) {
                                            d.a = null
                                                val result = KeyCharacterMap.getDeadChar(high, u)
                                                if (result != 0) result else u
                                        } else u }
                                // When combined is null, char stays null and the key falls through
                                // to the action lookup below.
                                if (combined != null) char = CommitTextCommand(buildString { appendCodePoint(combined) }, 1) else char = null
                        }
                }
                val selection = self.f
                val editing = self.d
                var consumed = false
                if (char != null) {
                        // Text is committed only while editing. A printable key while not editing
                        // returns false and never reaches the action lookup, because that branch
                        // runs only when char is null.
                        if (editing) { self.a(A0.d_2.E(char)); selection.a = null; consumed = true }
                } else if (Dd.I_2.B(A0.d_2.x(raw), 2)) {
                        val action = self.j.u(raw)
                        // An action whose a flag is true runs only while editing; other actions
                        // run either way.
                        if (action != null && (!action.a || editing)) {
                            // handled starts true and is handed to the block, so consumed ends
                            // true unless running the block changes it.
                            val handled = kotlin.jvm.internal.v_2()
                            handled.a = true
                            val block = K_2(action, 11, self, handled)
                                val sel = self.a.d()
                                val value = self.c
                                val state = P.I_2(value, self.g, sel, selection)
                                // prevQ is read before the block runs. self.k is invoked only when
                                // the check of state.f against value.b fails or prevQ differs from
                                // value.a.
                                val prevQ = state.g
                                block.invoke(state)
                                if (!T0.K_2.a(state.f, value.b) || prevQ != value.a) {
                                        self.k.invoke(Y0.w_2.a(value, prevQ, state.f, 4))
                                }
                                val ph = self.h
                                // When self.h is present, its f is set after every action that
                                // runs, whether or not the callback fired.
                                if (ph != null) ph.f = true
                            consumed = handled.a
                        }
                }
                return consumed }
            // Object actions are matched with == and data-carrying ones with is; an action that
            // matches none of them does nothing.
            10 -> { val action = p1 as EpisodeAction; val self = receiver as AccountDispatchAltContinuation
                if (action == AccountFindContinuation) { self.refresh() }
                else if (action is AccountRegisterContinuation) { J_2.F(self.viewModelScope, null, null, PlayEpisodeTask(action.episode, self, action.show, null), 3) }
                else if (action is ClearCacheEvent) { self.episodeHandler.handle(action.item.id) }
                else if (action is ContentLoadKeyContinuation) { self.select(action.value) }
                else if (action == ReloadEpisodes) { J_2.F(self.viewModelScope, null, null, RetryLoadTask(self, null), 3) }
                else if (action is GetAssetHistoryContinuation) { (AnalyticsRegistry.instance() as EventBus).post(LambdaFactory(action.show, 28)) }
                else if (action == GetTransactionsContinuation) {
                        val state = self.uiState.value
                        // No request is made when no more pages remain or a load is already in
                        // progress; startLoading runs before the request is built.
                        if (state.hasMore && !self.loading.value) {
                            self.startLoading()
                            val program = state.season
                                // Pages are requested 25 at a time, using the current page index
                                // and the sort's reverseOrder flag.
                                val remote = self.episodes.loadPage(program.showId, program.containerId, state.sort.reverseOrder, state.page, 25)
                                val floc = EpisodePageErrorHandler(self, null, 0)
                                // remote is wrapped first with EpisodePageErrorHandler and then
                                // with EpisodePageCollector, and the outer stage is started in
                                // viewModelScope.
                                h0_2.t(FlowStage(FlowStage(remote, floc), EpisodePageCollector(self, null), 12), self.viewModelScope)
                        }
                }
                return Unit }
            17 -> { val event = p1 as VoucherEvent; val self = receiver as VoucherContainerList
                val action = event
                // Only Add events act; other voucher events return Unit untouched.
                if (action is Add) {
                        val enabled = self.enabled.value
                        // enabled is read at dispatch time and passed by value, so later changes
                        // to it don't reach this task.
                        J_2.F(self.viewModelScope, null, null, OpenContainerTask(self, action.container, action.index, enabled, null), 3)
                }
                return Unit }
            14 -> { val event = p1 as SyncEvent; val self = receiver as Sink
                Sink.consume(self, event); return Unit }
            13 -> { val event = p1 as SyncEvent; val self = receiver as PlaybackSyncSource
                self.lastState = event.source.state; return Unit }
            18 -> { val event = p1 as PlaybackAnalyticsEvent; val handler = receiver as PlayerEventRelay
                val id = handler.tracker
                // The request task is posted to mainHandler, so it runs later on that handler's
                // queue rather than inside this call; cases 18 and 19 are identical.
                handler.mainHandler.post(HttpRequestBuilder(handler, 5, event, id)); return Unit }
            19 -> { val event = p1 as PlaybackAnalyticsEvent; val handler = receiver as PlayerEventRelay
                val id = handler.tracker
                handler.mainHandler.post(HttpRequestBuilder(handler, 5, event, id)); return Unit }
            // Cases 2 and 4 report the player's current progress and cases 3 and 5 stop; each pair
            // is identical.
            2 -> { val self = receiver as AccountFetchContinuation; self.onPosition(self.player.playbackState.progress.current.value); return Unit }
            3 -> { val self = receiver as AccountFetchContinuation; self.onStop(); return Unit }
            4 -> { val self = receiver as AccountFetchContinuation; self.onPosition(self.player.playbackState.progress.current.value); return Unit }
            5 -> { val self = receiver as AccountFetchContinuation; self.onStop(); return Unit }
            0 -> { val event = p1 as AudioEvent; AccountFetchContinuation.handleAudio(receiver as AccountFetchContinuation, event); return Unit }
            1 -> { val event = p1 as PlayEvent; val self = receiver as AccountFetchContinuation
                // Play positions are forwarded only after case 6 has set started.
                if (self.started) self.onPosition(event.position); return Unit }
            // started is set even when session() returns null, so case 1 forwards positions
            // without a session having been started.
            6 -> { val self = receiver as AccountFetchContinuation; val s = self.session(); s?.start(); self.started = true; return Unit }
            7 -> { val event = p1 as EndEvent; val self = receiver as AccountFetchContinuation
                // When there is no session, the end event is dropped.
                val s = self.session(); if (s != null) J_2.F(self.scope, null, null, EventTracker(s, event, null), 3); return Unit }
            8 -> { val action = p1 as ProgramAction; val self = receiver as ProgramDetailViewModel
                if (action == ProgramAction.Reload) {
                        val state = self.state
                        // The loop repeats until state.k accepts the write. The value read goes
                        // unused, so whatever was current is replaced by a copy of
                        // ProgramDetailState.Initial.
                        do {
                            val current = state.value
                        } while (!state.k(current, ProgramDetailState.copyOf(ProgramDetailState.Initial, null, true, null, 57)))
                        val param = self.programId
                        // The repository flow is loaded for the current catalog and program,
                        // wrapped with FlowErrorHandler, then with ProgramLoadCollector, and
                        // started in viewModelScope.
                        val source = self.programRepository.load(self.catalogId, param)
                        val guarded = FlowStage(source, FlowErrorHandler(3, 3, null))
                        h0_2.t(FlowStage(guarded, ProgramLoadCollector(self, null), 12), self.viewModelScope)
                        // Two selectors over the same state are combined with settings through
                        // ProgramStateCombiner, and each Reload starts this combined flow in
                        // viewModelScope again.
                        val first = j_2(StateSelector(state, 6), 3)
                        val second = j_2(StateSelector(state, 7), 4)
                        h0_2.t(h0_2.j(first, second, self.settings, ProgramStateCombiner(self, null)), self.viewModelScope)
                }; return Unit }
            else -> { val self = receiver as PlayerListenerHub
                // Every index from 0 to 28 has its own case, so only other values reach this
                // branch, which sends onError to each listener.
                val iterator = self.listeners.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    element.onError()
                }; return Unit }
        }
    }
}
