/*
 * Routes one-argument callbacks from playback, cast, search, analytics storage, navigation,
 * session, focus and voucher code to their targets, with caseId choosing the branch. Each branch
 * casts the argument and the inherited receiver to the types it expects, then either forwards the
 * call or does the work inline. Search branches update the view state flow with compare-and-set
 * retry loops. Storage branches write counters under the sink's lock. The focus branch cancels
 * outstanding presses before reporting focus loss. A caseId with no branch of its own falls
 * through to the voucher handler.
 */
package app.playback.cast

import androidx.lifecycle.viewModelScope
import app.analytics.storage.EventSink
import app.content.ContentKind
import app.content.ContentSubKind
import app.dispatch3.DispatchLambda
import app.json.AnalyticsRegistry
import app.navigation.ScreenNavigator
import app.playback.cast.event.CastPlaybackEvent
import app.playback.cast.event.CastStatusEvent
import app.playback.event.CastEventRelay
import app.playback.player.PlaybackRateTracker
import app.playback.player.PlayerStallListener
import app.playback.playerevent.PlayerStateEvent
import app.playback.util.isPlaying
import app.screens.Screens
import app.search.FetchAssetDetails
import app.search.ModuleTitle
import app.search.ModuleViewState
import app.search.SearchAction
import app.search.SearchScreenViewState
import app.search.SearchViewModel
import app.session.AppViewModel
import app.session.SessionState
import app.text.SearchQuery
import app.ui.actions.VoucherAction
import app.ui.actions.VoucherViewModel
import app.ui.interaction.PressEvent
import app.ui.node.CancelPressTask
import app.ui.node.ClickableFocusNode
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.event.PrivateCastEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import tv.app1001.android.R

/**
 * caseId, set at construction, fixes what this function object does. The receiver must be the
 * object that case expects: each branch casts it without checking, so a mismatch throws
 * ClassCastException at call time.
 */
class CastCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument is cast the same way, so an event of the wrong type for this caseId also
        // throws instead of being ignored.
        when (caseId) {
            0 -> {
                val event = p1 as PlayerEvent.CastStarted
                // Hands off to the controller's static entry, which reloads the current sources on
                // the remote player.
                PlaybackController.onCastStarted(receiver as PlaybackController)
            }
            1 -> {
                val event = p1 as PrivateCastEvent.CastStopping
                // Hands off to the controller's static entry, which brings local playback back in
                // line with the remote position.
                PlaybackController.onCastStopping(receiver as PlaybackController)
            }
            2, 3 -> {
                val event = p1 as PlayerEvent.CastStopped
                val handler = receiver as CastEventHandler
                // Takes the pending cast out of the handler and leaves null behind, so one stop
                // event consumes it.
                val pendingSource = handler.pending
                handler.pending = null
                val sourceId: String = handler.playlistTransitioningService.store.playbackState.sourceId.state.value
            }
            4, 5 -> {
                val event = p1 as CastStatusEvent
                (receiver as CastEventRelay).handle(event)
            }
            6 -> {
                val action = p1 as SearchAction
                var viewModel = receiver as SearchViewModel
                if (action is SearchAction.FetchFullAsset) {
                    // Loading runs in the view model's scope, so it is cancelled with the view
                    // model and does not block this callback.
                    viewModel.viewModelScope.launch(block = FetchAssetDetails(action.asset, viewModel, null))
                } else if (action == SearchAction.Clear) {
                    val state = viewModel.viewState
                    var prev: SearchScreenViewState
                    // Retries until compareAndSet succeeds against the value it read, so an update
                    // made concurrently by another writer is not overwritten.
                    do {
                        prev = state.value
                    } while (!state.compareAndSet(
                            prev, SearchScreenViewState.update(
                                prev,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                // The trailing mask marks which fields keep their current values.
                                2559
                            )
                        )
                    )
                } else if (action is SearchAction.PageRequest) {
                    with((viewModel.state.value as SearchScreenViewState)) {
                        val p0 = movieResultsViewState
                        val p1 = seriesResultsViewState
                        val p2 = showResultsViewState

                        // Minus one marks a module with no further page; otherwise its current
                        // offset is the page to load.
                        val page0 = if (p0.hasMorePage) p0.offset else -1
                        val page1 = if (p1.hasMorePage) p1.offset else -1
                        val page2 = if (p2.hasMorePage) p2.offset else -1

                        // Up to three loads may start, in the order movies, series, shows. For
                        // example, if only series has more pages, only loadPage with the series
                        // offset runs.
                        if (page0 != -1) {
                            viewModel.loadPage(page0)
                        }
                        if (page1 != -1) {
                            viewModel.loadPage(page1)
                        }
                        if (page2 != -1) {
                            viewModel.loadPage(page2)
                        }
                    }
                } else if (action is SearchAction.SubmitQuery) {
                    val query = action.query
                    val prevQuery = viewModel.state.value.searchQuery.content.text
                    val n = query.content.text
                    // A query whose text equals the current one changes nothing and sends no
                    // analytics.
                    if (prevQuery != n) {
                        val state = viewModel.viewState
                        var prev: SearchScreenViewState
                        // All four result modules are replaced with fresh ones under their
                        // localized titles. The flag after the query is true when isValidQuery
                        // rejects the text.
                        do {
                            prev = state.value
                        } while (!state.compareAndSet(
                                prev, SearchScreenViewState.update(
                                    prev,
                                    ModuleViewState.update(
                                        ModuleTitle.of(R.string.viewAll),
                                        null, true, false, 0, false, 0, 503
                                    ),
                                    ModuleViewState.update(
                                        ModuleTitle.of(R.string.movies),
                                        null, true, false, 0, false, 0, 503
                                    ),
                                    ModuleViewState.update(
                                        ModuleTitle.of(R.string.tvShows),
                                        null, true, false, 0, false, 0, 503
                                    ),
                                    ModuleViewState.update(
                                        ModuleTitle.of(R.string.series),
                                        null, true, false, 0, false, 0, 503
                                    ),
                                    query,
                                    !viewModel.isValidQuery(n),
                                    false,
                                    3936
                                )
                            )
                        )

                        // Analytics is sent only for queries that pass validation.
                        if (viewModel.isValidQuery(n)) {
                            AnalyticsRegistry.get().subscribe(
                                DispatchLambda(
                                    17,
                                    query,
                                    viewModel as Any?
                                )
                            )
                        }
                    }
                } else if (action is SearchAction.Page) {
                    // Each paging action is reported through the analytics registry with both the
                    // view model and the action.
                    AnalyticsRegistry.get()
                        .subscribe(DispatchLambda(16, viewModel as Any?, action))
                } else if (action == SearchAction.Reset) {
                    val state = viewModel.viewState
                    var prev: SearchScreenViewState
                    // Resets the four modules and replaces the query with an empty one, using the
                    // same retry loop as the clear branch.
                    do {
                        prev = state.value
                    } while (!state.compareAndSet(
                            prev, SearchScreenViewState.update(
                                prev,
                                ModuleViewState(null, null, 0, 511),
                                ModuleViewState(null, null, 0, 511),
                                ModuleViewState(null, null, 0, 511),
                                ModuleViewState(null, null, 0, 511),
                                SearchQuery("", 0L, 6),
                                true,
                                false,
                                2400
                            )
                        )
                    )
                }
            }
            7 -> {
                p1 as Number
                with((receiver as EventSink)) {
                    // Writes are serialized on the sink itself, so counters written from different
                    // callbacks do not interleave.
                    synchronized(this) {
                        putLong("events", p1.toLong())
                    }
                }
            }
            8 -> {
                p1 as Number
                with((receiver as EventSink)) {
                    synchronized(this) {
                        putLong("identifys", p1.toLong())
                    }
                }
            }
            9 -> {
                val p0 = p1 as Number
                with((receiver as EventSink)) {
                    synchronized(this) {
                        // Only a sink at version 4 or above stores this counter; on older versions
                        // the value is dropped.
                        if (version >= 4) {
                            putLong("identify_interceptor", p0.toLong())
                        }
                    }
                }
            }
            // All these case ids open the received asset through the navigator.
            10, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                val p0 = p1 as Asset
                (receiver as ScreenNavigator).openAsset(p0)
            }
            11 -> {
                val p0 = p1 as Container
                val p1 = receiver as ScreenNavigator
                // Picks the category screen arguments from the container's item type, then
                // navigates.
                when (p0.template.itemType) {
                    Container.ItemType.ContinueWatching -> {
                        // Continue watching uses a fixed query string instead of the container's
                        // own query.
                        p1.navigate(
                            Screens.categoryScreen(
                                p0.title,
                                "Continue Watching",
                                ContentKind.CONTINUE_WATCHING,
                                ContentSubKind.CONTINUE_WATCHING,
                                p0.isLiveContent
                            ), true
                        )
                    }
                    Container.ItemType.MovieRecommendations,
                    Container.ItemType.ShowRecommendations -> {
                        // Recommendation rows take a localized title instead of the container
                        // title, but keep the container query.
                        val title = p1.context.getString(R.string.moreLikeThis)
                        p1.navigate(
                            Screens.categoryScreen(
                                title,
                                p0.query,
                                ContentKind.RECOMMENDATIONS,
                                ContentSubKind.RECOMMENDATIONS,
                                p0.isLiveContent
                            ), true
                        )
                    }
                    else -> {
                        // Any other row is either content discovery, with a fixed query, or a
                        // plain category using its own query. Both take their sub-kind from
                        // subKindOf.
                        if (p0.isContentDiscovery) {
                            p1.navigate(
                                Screens.categoryScreen(
                                    p0.title,
                                    "ContentDiscovery",
                                    ContentKind.CONTENT_DISCOVERY,
                                    ScreenNavigator.subKindOf(p0),
                                    p0.isLiveContent
                                ), true
                            )
                        } else {
                            p1.navigate(
                                Screens.categoryScreen(
                                    p0.title,
                                    p0.query,
                                    ContentKind.CATEGORY,
                                    ScreenNavigator.subKindOf(p0),
                                    p0.isLiveContent
                                ), true
                            )
                        }
                    }
                }
            }
            21 -> {
                val p0 = p1 as SessionState
                (receiver as AppViewModel).onSessionEvent(p0)
            }
            22 -> {
                val p0 = p1 as Boolean
                val node = receiver as ClickableFocusNode
                // Gaining focus needs no cleanup; losing it cancels any recorded presses first.
                if (p0) {
                    node.onFocusGained()
                } else {
                    val source = node.interactionSource
                    val presses = node.pressInteractions
                    if (source != null) {
                        val entries = presses.entries
                        val slotBits = presses.slotBits
                        // lastGroup is the index of the final control long scanned. With fewer
                        // than two longs it is negative and no slot is visited.
                        val lastGroup = slotBits.size - 2
                        if (lastGroup >= 0) {
                            // Walks the hash table's control groups, eight slots per long, and
                            // visits every occupied slot.
                            var group = 0
                            while (true) {
                                var bits = slotBits[group]
                                if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group before the last yields 8 slots. For the last
                                    // group, group - lastGroup is 0, its inverse is -1, and the
                                    // unsigned shift gives 1, so only 7 slots are read.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The low byte of bits is the current slot's control byte,
                                        // and a value under 128 is what counts as occupied here.
                                        if ((bits and 0xffL) < 128L) {
                                            // The slot index is the group times eight plus the
                                            // slot within the group; for example, group 2, slot 3
                                            // gives entry 19.
                                            val press = entries[(group shl 3) + slot] as PressEvent
                                            // Each cancellation is launched in the node's scope
                                            // with its press passed in before the table is reset
                                            // below.
                                            node.coroutineScope.launch(
                                                block = CancelPressTask(node, press, null)
                                            )
                                        }
                                        bits = bits shr 8
                                    }
                                    // Only the last group reads fewer than eight slots, so this
                                    // ends the scan after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // The table is reset and focus loss is reported whether or not an interaction
                    // source exists.
                    presses.reset()
                    node.onFocusLost()
                }
            }
            23, 24 -> {
                val p0 = p1 as PlayerStateEvent
                val p1 = receiver as PlayerStallListener
                // A suspended listener ignores the event. Otherwise it marks an update as pending.
                // If the store already reports playing, it clears the flag and updates at once
                // with 0.0; if not, pending stays set.
                if (!p1.suspended) {
                    p1.pending = true
                    if (isPlaying(p1.store.playbackState.status.state.value)) {
                        p1.pending = false
                        p1.update(0.0, true)
                    }
                }
            }
            // A cast start resets the tracked rate to normal speed.
            25, 27 -> {
                p1 as PlayerEvent.CastStarted
                (receiver as PlaybackRateTracker).playbackRate = 1.0f
            }
            26, 28 -> {
                // Other cast playback events are left to the tracker's static handler.
                val p0 = p1 as CastPlaybackEvent
                PlaybackRateTracker.onCastEvent(receiver as PlaybackRateTracker, p0)
            }
            else -> {
                // Every caseId not matched above lands here, so it must carry a voucher action and
                // a voucher view model.
                val action = p1 as VoucherAction
                (receiver as VoucherViewModel).onAction(action)
            }
        }
    }
}
