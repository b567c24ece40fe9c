/*
 * Packs many small one-argument callbacks into one function class. Each instance carries an
 * integer kind and two captured values. invoke uses kind to pick a private handler in the
 * companion object, casting the call argument and the captured values to the types that handler
 * expects. The handlers cover startup logging, shutdown wiring, navigation options, pager
 * scrolling, drawing, effects that return a disposal object, drag and fling velocity, video
 * playback, analytics properties and an index lookup. Instances share no state with each other;
 * the handlers only change the objects they were given.
 */
package app.lambda

import analytics.EventBuilder
import android.content.Context
import android.net.Uri
import android.widget.VideoView
import animation.LazyAnimation
import animation.RecordTracker
import animation.TrackedRecord
import animation.TransitionAnimation
import animation.TransitionNode
import app.asset.ui.ListItemLookup
import app.main.actions.CheckDifferentAccountFromDeepLink
import app.navigation.SubscriptionFlowAction
import app.ui.main.ComposableBlock
import app1001.common.domain.model.subscription.Subscription
import app1001.ui.screen.SwitchRow
import callbacks.DisposeCallback
import com.amplitude.android.Timeline
import com.google.accompanist.pager.PagerState
import compute.LazyComputation
import dates.TimeZones
import deserialization.Components
import deserialized.DeserializedOwner
import deserialized.LazyAnnotations
import dispatch.ActionDispatcher
import drag.DragPosition
import drag.DragTracker
import drawing.ContentPaintScope
import drawing.PaintScope
import effects.DisposeAction
import factory.EntryFactory
import geometry.Point
import graphics.GenericOutline
import graphics.PaintBrush
import graphics.ShapePath
import hooks.HookCallback
import interaction.InteractionTracker
import interaction.TrackedInteraction
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lists.ListBuilderScope
import motion.DeltaReceiver
import navigation.Destination
import navigation.DestinationGroup
import navigation.GraphBuilder
import navigation.NavigationBuilder
import replay.ReplayPlugin
import routing.AppNavigator
import rows.ItemRowContent
import screens.DestinationContent
import scroll.ScrollCoordinator
import scrolling.DragState
import scrolling.PendingScroll
import scrolling.ScrollAxis
import scrolling.ScrollDefaults
import scrolling.ScrollDispatcher
import scrolling.ScrollNode
import scrolling.ScrollRequest
import scrolling.ScrollVelocity
import server.ClientConfig
import server.ClientEvents
import server.EngineHost
import source.SourceElements
import startup.StartupTimer
import storage.LazyValue
import subscription.SubscriptionViewModel
import symbols.EntryIndex
import symbols.SymbolName
import tracking.AnalyticsClient
import video.VideoCompletionListener

/**
 * Single-argument function object whose behaviour is chosen by [kind];
 * [first] and [second] are the values the chosen handler works on.
 */
class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The kind fixed at construction decides how p1, first and second are cast. If kind and the
     * captured types do not match, a ClassCastException appears when the instance is called, not
     * when it is built. Kinds 7 to 12, 16 and 20 never read p1. Any kind outside 0 to 25, negative
     * values included, falls through to the name lookup.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> handleOpenPlayerHook(p1 as ClientConfig, first as StartupTimer, second as AppEngine)
        1 -> handleDependencyInit(p1 as ClientConfig, first as EngineHost, second as ShutdownHook)
        2 -> handleNavGraph(p1 as NavigationBuilder, first as AppNavigator, second as (Any?) -> Any?)
        3 -> handleVolumeAction(p1 as Int, first as MultiActionLambda, second as () -> Any?)
        4 -> handleDateAction(p1 as LocalDate, first as (Any?) -> Any?, second as () -> Any?)
        5 -> handleCoroutineScroll(p1 as Int, first as CoroutineScope, second as PagerState)
        6 -> handleClippedCanvasDraw(p1 as PaintScope, first as PaintScope, second as (Any?) -> Any?)
        7 -> handleRecordUpdate(first as RecordTracker, second as TrackedRecord)
        8 -> handleSendEffect(first as CoroutineScope, second as TransitionNode)
        9 -> handleParentSendEffect(first as TransitionNode, second as TransitionNode)
        10 -> handleChildKeyFailure(first as TransitionNode, second as LazyAnimation)
        11 -> handleChildFailure(first as TransitionNode, second as TransitionAnimation)
        12 -> handleAmplitudeSessionReplayInit(first as AnalyticsClient, second as ReplayPlugin)
        13 -> handlePlayerEventAndNotification(p1 as String, first as ActionDispatcher, second as AppNavigator)
        14 -> handlePaywallStroke(p1 as ContentPaintScope, first as GenericOutline, second as PaintBrush)
        15 -> handleFullscreenStroke(p1 as ContentPaintScope, first as ShapePath, second as PaintBrush)
        16 -> handleCoordinateAction(first as InteractionTracker, second as TrackedInteraction)
        17 -> handleLazyListBuilder(p1 as ListBuilderScope, first as () -> List<Any?>, second as (Any?) -> Any?)
        18 -> handleDeepLinkSubRoute(p1 as GraphBuilder, first as MultiActionLambda, second as SubscriptionFlowAction)
        19 -> handleDragWithOffset(p1 as Point, first as () -> Any?, second as DragTracker)
        20 -> handleDragAction(first as ScrollCoordinator, second as ScrollRequest)
        21 -> handleDragStop(p1 as ScrollVelocity, first as DeltaReceiver, second as DragState)
        22 -> handleDragStopNested(p1 as ScrollVelocity, first as ScrollDispatcher, second as ScrollNode)
        23 -> handleTrimAndEmit(p1 as Long, first as PendingScroll, second as (Any?) -> Any?)
        24 -> handleCreateVideoView(p1 as Context, first as Context, second as () -> Any?)
        25 -> handleSubscriptionSuccessEvent(p1 as EventBuilder, first as SubscriptionViewModel, second)
        else -> handleUnknownId(p1 as SymbolName, first as EntryIndex, second)
    }

    companion object {

        private fun handleOpenPlayerHook(config: ClientConfig, metric: StartupTimer, log: AppEngine): Unit {
            TimeZones.zone
            // Dividing by 1000.0 keeps the fraction of a second, so a timer started 2500 ms ago
            // reports 2.5.
            val elapsed = (System.currentTimeMillis() - metric.startedAt) / 1000.0
            // Only the first call on a timer logs a start, because it clears isFirstLoad; every
            // later call on the same timer is logged as an auto-reload.
            if (metric.isFirstLoad) {
                log.logger.info("Application started in $elapsed seconds.")
                metric.isFirstLoad = false
            } else {
                log.logger.info("Application auto-reloaded in $elapsed seconds.")
            }
        }

        /**
         * The same hook is registered in two places: on the application's stopping event through a
         * HookCallback, and with the JVM as a shutdown hook. If this kind runs twice with the same
         * hook, the second addShutdownHook throws IllegalArgumentException.
         */
        private fun handleDependencyInit(config: ClientConfig, deps: EngineHost, hook: ShutdownHook): Unit {
            deps.application.monitor.subscribe(ClientEvents.stopping, HookCallback(hook, 2))
            Runtime.getRuntime().addShutdownHook(hook)
        }

        private fun handleNavGraph(nav: NavigationBuilder, navigator: AppNavigator, action: (Any?) -> Any?): Unit {
            var dest: Destination = navigator.controller.graph()
            // Descend into nested graphs until a concrete start destination is reached.
            while (dest is DestinationGroup) {
                // The !! throws NullPointerException if a group's start destination cannot be
                // found.
                dest = dest.findNode(dest.startDestinationId, true)!!
            }
            val route = dest.route
            // A leaf without a route adds no popUpTo, but single-top launch and state restoring
            // are still switched on.
            if (route != null) {
                nav.popUpTo(route, action)
            }
            nav.launchSingleTop = true
            nav.restoreState = true
        }

        /**
         * The value is forwarded to another instance of this class, whose own kind decides what
         * happens. token runs only if that forwarded call returns normally.
         */
        private fun handleVolumeAction(t: Int, outer: MultiActionLambda, token: () -> Any?): Unit {
            outer.invoke(t)
            token()
        }

        private fun handleDateAction(date: LocalDate, onDate: (Any?) -> Any?, token: () -> Any?): Unit {
            // The date reaches onDate before token runs, so an exception from onDate means token
            // is never called.
            onDate(date)
            token()
        }

        private fun handleCoroutineScroll(page: Int, scope: CoroutineScope, state: PagerState): Unit {
            // launch returns at once and the page animation runs later in scope; cancelling the
            // scope also stops the scroll.
            scope.launch { state.animateScrollToPage(page) }
        }

        // Runs the block against the target scope while it borrows the source's drawing context,
        // then gives the target its own context back.
        private fun handleClippedCanvasDraw(d0: PaintScope, inner: PaintScope, stroke: (Any?) -> Any?): Unit {
            // All five properties of the target's drawing context are saved before any of them
            // change. This lets the finally block put back the exact previous values even when
            // stroke throws.
            val density = d0.drawingContext.density
            val layoutDirection = d0.drawingContext.layoutDirection
            val canvas = d0.drawingContext.canvas
            val size = d0.drawingContext.size
            val layer = d0.drawingContext.layer
            val previousDensity = inner.drawingContext.density
            val previousLayoutDirection = inner.drawingContext.layoutDirection
            val previousCanvas = inner.drawingContext.canvas
            val previousSize = inner.drawingContext.size
            val previousLayer = inner.drawingContext.layer
            val context = inner.drawingContext
            context.density = density
            context.layoutDirection = layoutDirection
            context.canvas = canvas
            context.size = size
            context.layer = layer
            // save is paired with restore in the finally block, so clips or transforms the block
            // applies to the borrowed canvas do not carry over to later drawing on it.
            canvas.save()
            try {
                stroke(inner)
            } finally {
                canvas.restore()
                val restored = inner.drawingContext
                restored.density = previousDensity
                restored.layoutDirection = previousLayoutDirection
                restored.canvas = previousCanvas
                restored.size = previousSize
                restored.layer = previousLayer
            }
        }

        /**
         * Adds the record and marks the tracker active. It returns a DisposeAction holding the
         * same tracker and record, for the caller to keep.
         */
        private fun handleRecordUpdate(k: RecordTracker, h: TrackedRecord): Any {
            k.records.add(h)
            k.isActive.value = true
            return DisposeAction(12, k, h)
        }

        private fun handleSendEffect(scope: CoroutineScope, child: TransitionNode): Any {
            // UNDISPATCHED runs animate on the calling thread right away, up to its first
            // suspension, instead of waiting for the dispatcher.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { child.animate() }
            return DisposeCallback(4)
        }

        private fun handleParentSendEffect(parent: TransitionNode, child: TransitionNode): Any {
            // The child is attached to the parent before the returned DisposeAction, which holds
            // both nodes, is created.
            parent.children.add(child)
            return DisposeAction(13, parent, child)
        }

        /**
         * Unlike the neighbouring handlers, this one changes nothing and only wraps the node and
         * key in a DisposeAction.
         */
        private fun handleChildKeyFailure(failed: TransitionNode, key: LazyAnimation): Any =
            DisposeAction(14, failed, key)

        private fun handleChildFailure(failed: TransitionNode, failure: TransitionAnimation): Any {
            // The animation is added to the node's list, and the returned DisposeAction holds the
            // same pair.
            failed.animations.add(failure)
            return DisposeAction(15, failed, failure)
        }

        /**
         * Logs the analytics client's device id and the timeline's session id, then copies both
         * into the replay plugin's session replay. A null device id is replaced by a fixed test id
         * string.
         */
        private fun handleAmplitudeSessionReplayInit(plugin: AnalyticsClient, replayless: ReplayPlugin): Unit {
            val logger = plugin.logger
            val deviceId = plugin.deviceId
            val timeline = plugin.timeline
            logger.debug("SessionReplayPlugin Amplitude.isBuilt deviceId=$deviceId sessionId=${timeline.sessionId}")
            val client = replayless.sessionReplay
            client.setDeviceId(plugin.deviceId ?: "session-replay-test-device-id")
            val client2 = replayless.sessionReplay
            client2.setSessionId(timeline.sessionId)
        }

        private fun handlePlayerEventAndNotification(data: String, recompose: ActionDispatcher, root: AppNavigator): Unit {
            // The deep-link data is dispatched as an account check before navigating back, so the
            // check is issued even though the current screen is being left.
            recompose.invoke(CheckDifferentAccountFromDeepLink(data))
            root.navigateBack()
        }

        private fun handlePaywallStroke(d0: ContentPaintScope, color: GenericOutline, state: PaintBrush): Unit {
            // The content is drawn first, so the outline's path is painted on top of it.
            d0.drawContent()
            d0.drawPath(color.path, state)
        }

        private fun handleFullscreenStroke(d0: ContentPaintScope, color: ShapePath, state: PaintBrush): Unit {
            // Same order as the previous handler, but here the shape is already a path and is
            // drawn directly.
            d0.drawContent()
            d0.drawPath(color, state)
        }

        private fun handleCoordinateAction(pos: InteractionTracker, widthRatio: TrackedInteraction): Unit {
            pos.end(widthRatio)
        }

        /**
         * block is called once per invocation. Its single list is given to both the content-type
         * lookup and the row content, so the item count and every row index refer to the same
         * snapshot.
         */
        private fun handleLazyListBuilder(scope: ListBuilderScope, block: () -> List<Any?>, onItem: (Any?) -> Any?): Unit {
            val items = block()
            val count = items.size
            val contentType = ListItemLookup(items, 10)
            val itemContent = ItemRowContent(2, items, onItem)
            scope.items(count, null, contentType, ComposableBlock(-632812321, itemContent, true))
        }

        private fun handleDeepLinkSubRoute(nav: GraphBuilder, actionA: MultiActionLambda, actionB: SubscriptionFlowAction): Unit {
            val content = DestinationContent(19, actionA, actionB)
            // Registers the screen under a fixed route string. The two captured actions reach that
            // screen only through the DestinationContent built above.
            SwitchRow.addDestination(nav, "subscription_destination_deeplink", null, null, ComposableBlock(-516556413, content, true), 6)
        }

        private fun handleDragWithOffset(offset: Point, onStart: () -> Any?, drag: DragTracker): Unit {
            val packed = offset.packedValue
            // onStart runs before the new position is stored, so observers of position see it only
            // after the start callback.
            onStart()
            drag.position.value = DragPosition(packed)
        }

        private fun handleDragAction(drag: ScrollCoordinator, update: ScrollRequest): Unit {
            // Drops the finished request from the coordinator's requests.
            drag.requests.remove(update)
        }

        private fun handleDragStop(velocity: ScrollVelocity, anim: DeltaReceiver, state: DragState): Unit {
            val packed = velocity.packedValue
            // When reverseDirection is set, scaling by -1 inverts the velocity before one
            // component is picked.
            val scaled = Point.scale(if (state.reverseDirection) -1.0f else 1.0f, packed)
            val orientation = state.orientation
            ScrollDefaults.settings
            // The low 32 bits hold the vertical component, the high 32 bits the horizontal one.
            val delta = java.lang.Float.intBitsToFloat(
                (if (orientation == ScrollAxis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
            )
            // Only the component along the drag orientation reaches the receiver; the other
            // component is dropped.
            anim.onDelta(delta)
        }

        private fun handleDragStopNested(velocity: ScrollVelocity, adjust: ScrollDispatcher, state: ScrollNode): Unit {
            val packed = velocity.packedValue
            // orientation decides which component of the packed velocity is replaced by zero
            // before it is dispatched.
            val adjusted = if (state.orientation == ScrollAxis.Horizontal) {
                Point.replaceComponent(0.0f, 1, packed)
            } else {
                Point.replaceComponent(0.0f, 2, packed)
            }
            adjust.dispatch(1, adjusted)
        }

        private fun handleTrimAndEmit(data: Long, scope: PendingScroll, onData: (Any?) -> Any?): Unit {
            // The pending delta is read and reset before onData runs. A delta added during the
            // callback is therefore kept for the next call, and a second call with no new input
            // emits 0.0.
            val diff = scope.pendingDelta
            scope.pendingDelta = 0.0f
            onData(diff)
        }

        private fun handleCreateVideoView(context: Context, named: Context, encrypt: () -> Any?): VideoView {
            val packageName = named.packageName
            // The resource URI is built from the package name of named, and the view is created on
            // that same context.
            val videoUri = android.net.Uri.parse("android.resource://$packageName/2131886086")
            val videoView = VideoView(named)
            videoView.setVideoURI(videoUri)
            // Playback starts at once, and encrypt runs through the completion listener when the
            // clip ends.
            videoView.setOnCompletionListener(VideoCompletionListener(encrypt))
            videoView.start()
            return videoView
        }

        private fun handleSubscriptionSuccessEvent(track: EventBuilder, viewModel: SubscriptionViewModel, subscription: Any?): Unit {
            // package_type and subscription_period fall back to empty strings when no option is
            // selected or the subscription is null. subscription_value instead becomes the text
            // "null" in that case, because toString is called on a nullable value. paymentMethod
            // is passed as it is.
            track.name = "subscription_success"
            track.put("package_type", viewModel.uiState.value.selectedOption?.optionTitle ?: "")
            track.put("subscription_period", (subscription as Subscription?)?.type?.name.orEmpty())
            val uiState = viewModel.uiState
            track.put("subscription_value", uiState.value.selectedOption?.price?.iq?.frequency.toString())
            track.put("subscription_method", uiState.value.paymentMethod)
        }

        /**
         * Returns null when the index has no entry for the name. Otherwise second must be a
         * DeserializedOwner, or the cast throws. The entry is built from the owner's storage with
         * annotations computed lazily from the owner and the found entry, and with no source
         * element.
         */
        private fun handleUnknownId(id: SymbolName, map: EntryIndex, adv: Any?): Any? = map.entries[id]?.let { entry ->
            val owner = adv as DeserializedOwner
            EntryFactory.create(
                (owner.context.components as Components).storage,
                owner,
                id,
                map.storage,
                LazyAnnotations(
                    owner.context.components.storage,
                    LazyComputation(17, owner, entry)
                ),
                SourceElements.NONE
            )
        }
    }
}
