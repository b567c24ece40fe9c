/*
 * Packs many unrelated one-argument callbacks into a single Lambda class. caseIndex picks the
 * branch of invoke, and each branch casts the three captured values context, target and extra to
 * the types it needs. The branches cover drag-and-drop target lookup, focus search filtering,
 * coroutine completion cleanup, plugin registration, server environment setup, navigation, lazy
 * list items, click tracking, graphics layer properties, scroll consumption checks and fling
 * velocity dispatch. Callers must capture exactly the types a branch casts to, or invoke fails
 * with ClassCastException. Any caseIndex outside 0 to 11 runs the fling velocity branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import app1001.common.domain.model.subscription.PremiumContentTypeKt
import callbacks.Action2
import callbacks.ActionListener
import composables.ComposableLambda
import config.ContentLoadKeyContinuation
import coroutines.CancellationExceptionKt
import coroutines.Continuation
import coroutines.CoroutineScopeHolder
import coroutines.Lambda2
import diagnostics.Logger
import disposables.Disposable
import events.NavigationDefaults
import app.ui.main.NavigationEvents
import focus.FocusOwner
import focus.SessionProvider
import geometry.VelocityKt
import gestures.DragState
import gestures.ScrollLogic
import gestures.ScrollOwner
import gestures.ScrollableNode
import gestures.VelocityEvent
import graphics.BlendMode
import graphics.DrawScopeState
import helpers.ComposeUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import lambdas.ActionCallback
import lazy.LazyListContent
import lazy.LazyListScope
import logging.LoggerFactory
import app.asset.ui.ListItemLookup
import navgraph.NavGraphBuilder
import navgraph.NavigationController
import navgraph.NavigationOptionsBuilder
import node.DelegatableNodeKt
import node.DragEventResult
import node.TraversableNode
import app.channels.ui.PagerItemContent
import app.player.dispatch.SubscriptionPlan
import plugins.PluginBuilder
import plugins.PluginHandler
import pointer.DragUpdate
import pointer.Owner
import rootnode.RootNodeKt
import androidx.compose.runtime.MutableState
import runtime.State
import app.screens.ScreenComposable
import app.navigation.MainScreenKt
import server.ApplicationEnvironment
import server.EngineConnector
import app.ui.screens.ShapeSpec
import androidx.compose.runtime.State as ComposeState
import tracking.TrackBuilder
import velocity.AxisTracker
import velocity.Wrapper

// Shared one-argument lambda body; caseIndex selects which action runs on the captured values.
class ActionLambda(
    val context: Any?,
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), ActionListener {
    /**
     * Builds the focus-search variant: the three arguments become context, target and extra in
     * that order, and caseIndex is fixed at 1.
     */
    constructor(sessionProvider: SessionProvider, focusOwner: FocusOwner, listener: ActionListener) :
        this(sessionProvider, 1, focusOwner, listener)

    /**
     * Casts p1 to the branch's input type and returns a traversal decision, a Boolean or Unit;
     * branches read only values captured at construction, so one instance keeps the same behaviour
     * on every call.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val event = p1 as TraversableNode
                val owner = target as DragTargetNode
                val visited = event as DragTargetNode
                // Accepts the visited node only when the owner's drag-and-drop manager has it
                // registered and its bounds contain the event position;
                // DragTargetNode.updateDragTarget passes an ObjectRef as context and reads the
                // match back from it.
                return if (DelegatableNodeKt.requireOwner(owner).dragAndDropManager
                        .targets.contains(visited) &&
                    NodeBounds.containsPosition(visited, DragAndDropEventSource.of(extra as DragAndDropEvent))
                ) {
                    (context as Ref.ObjectRef<TraversableNode?>).element = event
                    // Stopping the traversal here makes the first matching descendant win, so
                    // nodes later in traversal order are not checked.
                    DragEventResult.CancelTraversal
                } else {
                    DragEventResult.ContinueTraversal
                }
            }

            1 -> {
                val candidate = p1 as SessionProvider
                // Reaching the node the search started from yields false, so that node is never
                // picked as its own result.
                if (candidate == context as SessionProvider) return false
                // A search that reaches the focus owner's root throws instead of returning a
                // result.
                if (candidate == (target as FocusOwner).root) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                // Every other candidate is judged by the wrapped listener, whose result must be a
                // Boolean.
                return (extra as ActionListener).invoke(candidate) as Boolean
            }

            2 -> {
                // Completion handler: a null cause means normal completion, so the scope is
                // cancelled only when a Throwable arrives, while onComplete and dispose run in
                // both cases.
                val cause = p1 as Throwable?
                cause?.let { (extra as CoroutineScopeHolder).cancel(it) }
                (context as Lambda2).onComplete()
                (target as Disposable).dispose()
                return Unit
            }

            3 -> {
                val builder = p1 as PluginBuilder
                val name = target as String
                val description = extra as String
                val runner = context as Action2
                // Wraps the runner with the captured name and description, passing null for the
                // last argument, and appends the result to the builder's plugins as a handler.
                val plugin = ActionCallback(runner, name, description, null)
                builder.plugins.add(PluginHandler(plugin))
                return Unit
            }

            4 -> {
                // Fills in the server environment: the default config, a named logger, the module
                // list from context, one watcher from target, and every connector in the extra
                // array added to classLoader.
                val environment = p1 as ApplicationEnvironment
                environment.config = ContentLoadKeyContinuation.DefaultConfig
                environment.logger = LoggerFactory.getLogger("ktor.application")
                environment.modules = context as List<*>
                environment.watchers.add(target as ActionListener)
                environment.classLoader.addAll(
                    extra as Array<EngineConnector>,
                )
                return Unit
            }

            5 -> {
                val builder = p1 as NavigationOptionsBuilder
                val backStack = ((context as DragAndDropEvent).payload as NavigationController).backQueue
                // The result of this lookup is not used.
                backStack.any { entry ->
                    val route = entry.destination.route
                    route != null &&
                        route.startsWith(
                            "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                                .split("?")
                                .firstOrNull() ?: "",
                        )
                }
                // The route is target when it is non-null, otherwise extra, which must then be a
                // non-null String or the cast fails.
                builder.navigate(
                    (target as String?) ?: extra as String,
                    NavigationDefaults.popUpTo,
                )
                return Unit
            }

            6 -> {
                val scope = p1 as LazyListScope
                val items = context as List<*>
                // Emits one lazy item per list element; the two ListItemLookup objects passed
                // second and third wrap the same list, and the item content is built from that
                // list together with target and extra.
                scope.items(
                    items.size,
                    ListItemLookup(items, 8),
                    ListItemLookup(
                        items,
                        9,
                    ),
                    ComposableLambda(
                        -1091073711,
                        PagerItemContent(
                            items,
                            1,
                            target as ComposableLambda,
                            extra as ShapeSpec,
                        ),
                        true,
                    ),
                )
                return Unit
            }

            7 -> {
                val event = p1 as TrackBuilder
                // Records an item click with three string properties taken from context, target
                // and extra in that order.
                event.action = "action.click.item"
                event.put("componentTitle", context as String)
                event.put("contentId", target as String)
                event.put("title", extra as String)
                return Unit
            }

            8 -> {
                val scope = p1 as DrawScopeState
                // Each layer property falls back to a neutral value when its state is null: alpha
                // and the scales to 1, the blend mode to SrcOver. Example: a null context with a
                // target state holding 0.5 gives alpha 1 and scaleX 0.5.
                scope.alpha(
                    (context as ComposeState<*>?)
                        ?.let { (it.value as Number).toFloat() }
                        ?: 1.0f,
                )
                scope.scaleX(
                    (target as ComposeState<*>?)
                        ?.let { (it.value as Number).toFloat() }
                        ?: 1.0f,
                )
                // scaleY reads the same target state as scaleX, so both axes scale by the same
                // factor.
                scope.scaleY(
                    target
                        ?.let { (it.value as Number).toFloat() }
                        ?: 1.0f,
                )
                scope.blendMode(
                    (extra as ComposeState<*>?)
                        ?.let { (it.value as BlendMode).value }
                        ?: BlendMode.SrcOver,
                )
                return Unit
            }

            9 -> {
                val builder = p1 as NavGraphBuilder
                // Registers the search_destination route, whose content is a composable built from
                // the captured callback, subscription plan and provider.
                ComposeUtils.composable(
                    builder,
                    "search_destination",
                    null,
                    null,
                    ComposableLambda(
                        2106967433,
                        ScreenComposable(
                            context as (Any?) -> Unit,
                            15,
                            target as SubscriptionPlan,
                            extra as () -> Any?,
                        ),
                        true,
                    ),
                    6,
                )
                return Unit
            }

            10 -> {
                val actionState = target as MutableState<*>
                // Free content is opened directly with the state's value truncated to an Int and
                // the enabled flag read from extra; any other content type goes to
                // openSubscription instead.
                val free = PremiumContentTypeKt.isFree(MainScreenKt.premiumContentType(actionState))
                val navigationEvents = context as NavigationEvents
                if (free) {
                    NavigationEvents.openContent(
                        navigationEvents,
                        (actionState.value as Number).toInt(),
                        MainScreenKt.isEnabled(extra as State<*>),
                        "subscription_destination_deeplink",
                        null,
                        40,
                    )
                } else {
                    navigationEvents.openSubscription()
                }
                return Unit
            }

            11 -> {
                val delta = (p1 as Number).toFloat()
                val owner = context as DragState
                // When reverse is false the delta's sign is flipped before scrolling, and the same
                // factor is applied to the consumed amount afterwards, so consumed is compared in
                // the caller's sign convention. Example: reverse false and delta 10 give
                // signedDelta -10; if the scroller reports -10 consumed, consumed becomes 10.
                val signedDelta = (if (owner.reverse) 1.0f else -1.0f) * delta
                val scroller = owner.scroller
                val offset = scroller.adjust(scroller.toOffset(signedDelta))
                val logic = (extra as ScrollOwner).logic
                val consumed = scroller.toDelta(
                    scroller.adjust(
                        ScrollLogic.performScroll(logic, logic.source, offset, 1),
                    ),
                ) * if (owner.reverse) 1.0f else -1.0f
                // Consuming less than requested, for example 4 out of 10, cancels the animation's
                // continuation; consuming the full amount or more lets it run on.
                if (abs(consumed) < abs(delta)) {
                    (target as Continuation).cancel(
                        CancellationExceptionKt.cancellation(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null,
                        ),
                    )
                }
                return Unit
            }

            else -> {
                // Fling handler: feeds the drag update to the tracker wrapper first, then derives
                // a maximum velocity from the owner's measured state.
                val velocity = p1 as DragUpdate
                val owner = context as Wrapper
                RootNodeKt.moveTo(owner, velocity)
                val currentSize = (target as Owner).measureState().velocity()
                val maximum = ComposeUtils.velocity(currentSize, currentSize)
                // A component that is not positive is only logged; execution continues and that
                // value is still passed to the axis trackers.
                if (!(VelocityKt.x(maximum) > 0.0f) || !(VelocityKt.y(maximum) > 0.0f)) {
                    val message = "maximumVelocity should be a positive value. You specified=" +
                        VelocityKt.toString(maximum)
                    Logger.error(message)
                }
                val xTracker = owner.xTracker as AxisTracker
                val clampedX = xTracker.velocity(VelocityKt.x(maximum))
                val yTracker = owner.yTracker as AxisTracker
                val clampedVelocity = ComposeUtils.velocity(
                    clampedX,
                    yTracker.velocity(VelocityKt.y(maximum)),
                )
                // Clearing the samples and indices after the velocity has been read resets both
                // axis trackers, so the next gesture starts without samples from this one.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                owner.lastEventTime = 0L
                val flingBehavior = (extra as ScrollableNode).channel
                // With no channel nothing is sent, but the trackers have already been reset above.
                if (flingBehavior != null) {
                    val settled = ComposeUtils.velocity(
                        if (VelocityKt.x(clampedVelocity).isNaN()) {
                            0.0f
                        } else {
                            VelocityKt.x(clampedVelocity)
                        },
                        if (VelocityKt.y(clampedVelocity).isNaN()) {
                            0.0f
                        } else {
                            VelocityKt.y(clampedVelocity)
                        },
                    )
                    flingBehavior.send(VelocityEvent(settled))
                }
                return Unit
            }
        }
    }
}
