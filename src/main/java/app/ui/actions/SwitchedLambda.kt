/*
 * Runs one of many two-argument bodies chosen by kind, casting first, second and captured to
 * whatever that body expects. The bodies are Compose content blocks, layout and geometry
 * callbacks, header copying, saver checks, snapshot apply observers, a flow context check and
 * event forwarders. Each call reads only its arguments and the immutable captured value; the
 * synchronized and compare-and-set steps guard state that belongs to the captured Recomposer or
 * SnapshotStateObserver. A body returns Unit unless its caller needs a result.
 */
package app.ui.actions

import android.content.Context
import android.graphics.RectF
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.material3.internal.MapDraggableAnchors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.actions.ViewModelRefAdapter
import app.container.ContainerEvent
import app.dispatch.DispatchingFunction
import app.json.AnalyticsRegistry
import app.main.actions.UpdateBookmark
import app.navigation.ContentPartnerClickTracker
import app.navigation.routes.RouteNavigator
import app.network.ActionHolder
import app.network.headers.HeaderNames
import app.player.PlayerStateHolder
import app.player.dispatch.SubscriptionPlan
import app.runtime.ObserverCall
import app.steps.StepChanged
import app.ui.calendar.SwitchedRow
import app.ui.components.DetailsComposables
import app.ui.components.ImageKt
import app.ui.compose.ComposableLambdas
import app.ui.content.ComposableLambdaBody
import app.ui.focus.IndexedItemHandler
import app.ui.geometry.ComparisonHolder
import app.ui.progress.ProgressHolder
import app.ui.request.RequestData
import app.ui.screens.ComposeScreen
import app.ui.scroll.ScrollableListState
import app.ui.semantics.ItemNode
import app.ui.sheet.SheetBuilder
import app.ui.text.StringResourceId
import app.ui.text.SwitchedLambdaTarget
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.util.SwitchRow
import app.util.runCatchingWithLog
import app.util.toReadableSize
import app.work.TaskRunner
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDiscovery
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.telecoms.TelecomsActivationState
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import tv.app1001.android.R

/**
 * Lambda bodies merged into one class; [kind] selects the body and [captured] holds the captured value.
 */
class SwitchedLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Discards navController and keeps only navigator, so the instance runs the page-navigation
     * body for assets.
     */
    constructor(navController: NavHostController, navigator: RouteNavigator) : this(navigator, 28)

    /**
     * Wraps a list-producing save function so that its output is checked by the saver body.
     */
    constructor(function: (Any?, Any?) -> Any?) : this(function, 21)

    /**
     * Any kind outside 0 to 28 falls into the final branch, which treats captured as a
     * ViewModelRefAdapter and forwards a StepChanged built from a String and a Boolean. A mismatch
     * between kind and the runtime types of captured or the arguments throws ClassCastException at
     * the first cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val composer = first as Composer
            val changed = second as Int
            // Compose's skip rule: when the change flags masked with 0b1011 equal 0b0010 and the
            // composer is skipping, nothing has changed, so the group is skipped instead of
            // re-emitting the text.
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                val vm = captured as ViewState
                // Status strings are compared exactly; "USER_BLOCKED" gives the locked text,
                // "TOO_MANY_ATTEMPTS" the temporary-lock text, and any other value, including an
                // empty one, the voucher placeholder.
                val voucherText = when {
                    vm.status == "USER_BLOCKED" -> stringResource(R.string.locked)
                    vm.status == "TOO_MANY_ATTEMPTS" -> stringResource(R.string.temporarilyLocked)
                    else -> stringResource(R.string.voucherPlaceHolder)
                }

                Text(voucherText, color = AppColorPalette.hintText)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // Aligning a zero-size box inside the given size yields the point the alignment picks;
            // for example, centering in 100 by 50 gives an offset of 50, 25.
            val size = first as IntSize
            val layoutDirection = second as LayoutDirection
            (captured as Alignment).align(IntSize.Zero, size, layoutDirection)
        }
        2 -> {
            val index = second as Int
            val state = captured as ScrollableListState
            // The incoming index is mapped through the state before it is requested from position,
            // so the requested index may differ from the one passed in; first is ignored.
            val resolvedIndex = state.resolveIndex(index)
            state.position.requestIndex(resolvedIndex)
            Unit
        }
        3 -> {
            val composer = first as Composer
            val changed = second as Int
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                val counter = (captured as TelecomsActivationState).timerValue
                // The counter is split into whole minutes and leftover seconds; for example, 125
                // gives 2 and 5, which are then passed through padTwoDigits.
                val minutes = ComposeScreen.padTwoDigits(counter / 60)
                val seconds = ComposeScreen.padTwoDigits(counter % 60)

                MaterialText(" $minutes : $seconds",
                    fontSize = (16).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composer = first as Composer
            val changed = second as Int
            // This body tests a narrower mask of the change flags than the other composable bodies
            // and passes the low bit to shouldExecute, which makes the skip decision.
            if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 1)) {
                (captured as AbstractComposeView)
                    .Content()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            // first is ignored and the day may be null; the captured list and the day are handed
            // to TaskRunner inside a SwitchedRow.
            val day = second as Int?
            TaskRunner.run(SwitchedRow(20, day, captured as List<*>))
            Unit
        }
        6 -> {
            val composer = first as Composer
            // The replaceable group brackets the resource lookup so that it occupies its own slot
            // in the composition.
            composer.startReplaceableGroup(-1744780674)
            val id = (captured as StringResourceId).value
            // The configuration is read and its value dropped; reading it ties this group to that
            // composition local, so the string is resolved again when it changes.
            composer.consume(LocalConfiguration)
            val context = (composer.consume(LocalContext) as Context)
            val string = context.resources.getString(id)
            composer.endReplaceableGroup()
            string
        }
        7 -> { (captured as SwitchedLambdaTarget).onPosition((second as Offset)); Unit }
        8 -> {
            val name = first as String
            val values = second as List<String>
            // Content-Length and Content-Type are never forwarded. Headers in sentSeparately are
            // forwarded once per value; all others are joined into one value, with "; " for Cookie
            // and "," otherwise, so ["a", "b"] becomes "a,b".
            if (name != "Content-Length" && name != "Content-Type") {
                if (name in HeaderNames.sentSeparately) {
                    for (value in values) {
                        (captured as (String, String) -> Unit)(name, value)
                    }
                } else {
                    (captured as (String, String) -> Unit)(
                        name,
                        values.joinToString(separator = if (name == "Cookie") "; " else ","),
                    )
                }
            }
            Unit
        }
        9 -> {
            val composer = first as Composer
            val changed = second as Int
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val vm = captured as DownloadItemShow
                    // The count is the size of downloadedEpisodes and fills the plural-style
                    // episodes string; the byte total is formatted separately after a separator.
                    val count = vm.downloadedEpisodes.size
                    val episodesText = stringResource(
                        R.string.numberOfEpisodes,
                        count
                    )
                    MaterialText(
                        episodesText,
                        style = MaterialTheme.typography.body2
                    )

                    MaterialText("|",
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.body2
                    )

                    MaterialText(vm.downloadBytes.toReadableSize(),
                        style = MaterialTheme.typography.body2
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            // The container and its index are wrapped in one ContainerEvent and passed to the
            // captured dispatcher.
            val container = first as Container
            val i = second as Int
            (captured as DispatchingFunction)(ContainerEvent(container, i)); Unit

        }
        11 -> {
            val composer = first as Composer
            if (((second as Int) and 0b1011) != 0b0010 || !composer.skipping) {
                // The destination must be a ComposeNavigator destination; its content is composed
                // for this back stack entry.
                val entry = captured as NavBackStackEntry
                (entry.destination as ComposeNavigator.Destination).content(entry)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val a = first as RectF
            val b = second as RectF
            val rectTargetAreaA = a.toComposeRect()
            val rectTargetAreaB = b.toComposeRect()
            // Both rectangles are converted to Compose rects first. Holder kind 15 tests for any
            // overlap; every other kind tests whether A's center lies inside B, which is a
            // different test: A can overlap B while its center is outside.
            when ((captured as ComparisonHolder).kind) {
                15 -> rectTargetAreaA.overlaps(rectTargetAreaB)
                else -> rectTargetAreaB.contains(rectTargetAreaA.center)
            }
        }
        13 -> {
            val sheetSize = first as IntSize
            val maxHeight = (second as Constraints).maxHeight.toFloat()
            val sheetState = captured as SheetState
            // SheetBuilder fills the config with anchors computed from the max height, the
            // measured sheet size and the sheet state; those anchors are then wrapped for
            // dragging.
            val config = DraggableAnchorsConfig<SheetValue>()
            SheetBuilder(maxHeight, sheetSize, sheetState).invoke(config)
            val anchors = config.anchors
            val draggableAnchors = MapDraggableAnchors(anchors)
            // A Hidden target stays Hidden. Any other target falls back to PartiallyExpanded if
            // that anchor exists, then to Expanded, then to Hidden, so an Expanded target becomes
            // PartiallyExpanded whenever both anchors are present.
            val nextValue = when (sheetState.anchoredDraggableState.targetValue) {
                SheetValue.Hidden -> SheetValue.Hidden
                SheetValue.PartiallyExpanded, SheetValue.Expanded -> {
                    if (anchors.containsKey(SheetValue.PartiallyExpanded)) SheetValue.PartiallyExpanded
                    else if (anchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                }
            }
            Pair(draggableAnchors, nextValue)
        }
        14 -> {
            val sum = first as Int
            val context = second as CoroutineContext.Element
            // This body is a fold step over the emitting context's elements: sum counts the
            // elements that match the collector's context, and the same key is looked up in
            // collectContext.
            val contextKey = context.key
            val collectElement = (captured as SafeCollector<*>).collectContext[contextKey]
            // The Job element needs a special check, because an emitting coroutine may sit under
            // scope coroutines that wrap the collector's job.
            if (contextKey === Job) {
                val collector = collectElement as Job?

                // Walks up the emitting job's parents, skipping scope coroutines.
                var unsafeFlow: Job? = context as Job
                var previousFlow: Job? = null
                while (unsafeFlow != null) {
                    // The walk stops at the first job that is either the collector's job or not a
                    // ScopeCoroutine; if the chain runs out, previousFlow stays null.
                    if (unsafeFlow === collector || unsafeFlow !is ScopeCoroutine<*>) {
                        previousFlow = unsafeFlow
                        break
                    }
                    unsafeFlow = unsafeFlow.parent
                }
                // Unless the walk ended exactly on the collector's job, emission came from another
                // coroutine, and this throws IllegalStateException with guidance to use
                // channelFlow.
                check(previousFlow === collector) {
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $previousFlow, expected child of $collector.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                // A Job counts toward the sum only when the collector has one, so with no job on
                // either side, as when the walk finds no matching job, the sum is unchanged.
                if (collector != null) sum + 1 else sum
            } else {
                // Any other element must be the identical instance; a mismatch returns
                // Int.MIN_VALUE, which drives the running total far negative so it can no longer
                // equal the expected element count.
                if (context !== collectElement) Int.MIN_VALUE else sum + 1
            }
        }
        15 -> {
            val modifiedObjects = first as Set<Any>
            var sync: CancellableContinuation<Unit>? = null
            val recomposer = captured as Recomposer
            // The invalidation set and the recomposer state are read and changed only while
            // holding stateLock.
            synchronized((recomposer.stateLock)) {
                // Changes are recorded only when the state is Idle or later, so a recomposer that
                // is shutting down or has shut down ignores them.
                if (recomposer.state.value.compareTo(Recomposer.State.Idle) >= 0) {
                    val invalidations = recomposer.snapshotInvalidations
                    // The wrapped scatter set is iterated directly; both loops apply the same
                    // filter, keeping non-state objects and state objects read with reader kind 1.
                    if (modifiedObjects is ScatterSetWrapper<*>) {
                        modifiedObjects.set.forEach { value ->
                            if (value !is StateObjectImpl || value.isReadIn(ReaderKind(1))) {
                                invalidations.add(value)
                            }
                        }
                    } else {
                        for (value in modifiedObjects) {
                            if (value is StateObjectImpl && !value.isReadIn(ReaderKind(1))) continue
                            invalidations.add(value)
                        }
                    }
                    // deriveStateLocked may return a continuation to wake; it is taken while
                    // locked but resumed only after the lock is released.
                    sync = recomposer.deriveStateLocked()
                }
            }
            sync?.resume(Unit)
            Unit
        }
        16 -> {
            val modified = first as Set<Any>
            // The channel receives the whole modified set if at least one entry is a non-state
            // object or a state object read with reader kind 4; otherwise nothing is sent.
            val hasRelevantChange = if (modified is ScatterSetWrapper<*>) {
                modified.set.any { value -> value !is StateObjectImpl || value.isReadIn(ReaderKind(4)) }
            } else {
                modified.any { value -> value !is StateObjectImpl || value.isReadIn(ReaderKind(4)) }
            }
            if (hasRelevantChange) {
                (captured as Channel<Set<Any>>).trySend(modified)
            }
            Unit
        }
        17 -> {
            val composer = first as Composer
            if (((second as Int) and 0b1011) != 0b0010 || !composer.skipping) {
            // The same 64 dp centered label as the next body, but the text comes from a
            // ProgressHolder value instead of a PlayerStateHolder value.
            MaterialText(SwitchRow.label((captured as ProgressHolder).value),
                modifier = (Modifier.width(64.dp)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(
                    fontSize = (16).sp,
                    fontWeight = FontWeight.SemiBold
                )
            ) } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = first as Composer
            if (((second as Int) and 0b1011) != 0b0010 || !composer.skipping) {
                            MaterialText(SwitchRow.label((captured as PlayerStateHolder).value),
                modifier = (Modifier.width(64.dp)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(
                    fontSize = (16).sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Every value for the header name is appended to the captured holder's headers; the return
        // value is Unit.
        19 -> { ((captured as ActionHolder)).headers.appendAll((first as String),
            (second as List<String>)); Unit }
        20 -> {
            val composer = first as Composer
            if (((second as Int) and 0b1011) != 0b0010 || !composer.skipping) {
                // The captured plan is composed through the shared details composable only when
                // the skip rule does not apply.
                DetailsComposables.SubscriptionPlanDetails(captured as SubscriptionPlan)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val it = first as SaverScope
            val original =
                (captured as (SaverScope, Any?) -> List<Any?>).invoke(it, second)
            // Each non-null item must pass canBeSaved, or require throws IllegalArgumentException;
            // null items are not checked.
            for (i in original.indices) {
                val item = original[i]
                if (item != null) {
                    require(it.canBeSaved(item)) { "item can't be saved" }
                }
            }
            // An empty result becomes null, so nothing is saved; otherwise a fresh ArrayList copy
            // of the items is returned.
            if (original.isNotEmpty()) ArrayList(original) else null
        }
        22 -> {
            val value = first as Set<Any>
            val observer = captured as SnapshotStateObserver
            // Pending changes are merged with a compare-and-set retry loop, so concurrent
            // notifications are not lost: the first set is stored as is, a second turns it into a
            // two-element list, and later ones are appended.
            while (true) {
                val old = observer.pendingChanges.get()
                val new: Any = when (old) {
                    null -> value
                    is Set<*> -> listOf(old, value)
                    is List<*> -> old + listOf(value)
                    else -> composeRuntimeError("Unexpected notification")
                }
                if (observer.pendingChanges.compareAndSet(old, new)) break
            }
            // The executor is called only when drainChanges reports that something was handled.
            if (observer.drainChanges()) {
                observer.onChangedExecutor(ObserverCall(observer, 19))
            }
            Unit
        }
        23 -> {
            val acc = first as Modifier
            val element = second as Modifier.Element
            // This body is one step of a fold over modifier elements: plain elements are chained
            // unchanged, while composed elements run their factory with the captured composer and
            // the result is materialized before chaining.
            acc.then(
                if (element !is ComposedModifier) element
                else {
                    val composer = captured as Composer
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    composer.materialize(factory(Modifier, composer, 0))
                }
            )
        }
        24 -> { (captured as IndexedItemHandler).onItem((first as Int), (second as ItemNode)); Unit }
        25 -> {
            val composer = first as Composer
            if (((second as Int) and 0b1011) != 0b0010 || !composer.skipping) {
                val vm = captured as RequestData
                // The screen state is collected from the captured content flow and passed with the
                // view model and context into a composable lambda under the app theme.
                val screenState = ComposeScreen.collectState(vm.content as StateFlow<*>)
                val context = composer.consume(LocalContext) as Context
                AppTheme(
                    content = ComposableLambdas.composableLambda(-1162357212, composer, ComposableLambdaBody(screenState, vm, context, 1))
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            // The id and the bookmark time are packed into an UpdateBookmark and handed to the
            // captured callback.
            val pid = first as Long
            val bookmarkedAt = second as Long
            (captured as Function1<UpdateBookmark, Unit>)(
                UpdateBookmark(pid, bookmarkedAt)
            ); Unit
        }
        27 -> {
            val composer = first as Composer
            if (((second as Int) and 0b1011) != 0b0010 || !composer.skipping) {
                // captured may be null; the progress bar gets it as is, with the app palette's
                // progress and track colors, followed by a 16 dp spacer.
                ImageKt.LinearProgress(
                    captured as Float?,
                    Modifier.fillMaxWidth(),
                    LocalAppColors.current.progress,
                    LocalAppColors.current.progressTrack
                )
                Spacer(Modifier.height(16.dp))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val vmAsset = second as Asset
            // The asset cast, the analytics log and the navigation all run inside the
            // runCatchingWithLog block, so an asset that is not a ContentDiscovery fails within
            // that block.
            runCatchingWithLog {
                val vmContentDiscovery = vmAsset as ContentDiscovery
                AnalyticsRegistry.analytics().log(
                    ContentPartnerClickTracker(vmContentDiscovery, 0)
                )
                // The page id replaces the placeholder in the route template, so an id of "42"
                // navigates to "page/42", with false as the second argument.
                val pageId = vmContentDiscovery.pageId
                (captured as RouteNavigator).navigate("page/{pageId}".replace("{pageId}", pageId), false)
            }
            Unit
        }
        else -> { (captured as ViewModelRefAdapter)(StepChanged((first as String), (second as Boolean))); Unit }
    }
}
