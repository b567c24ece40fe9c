/*
 * Runs one of many unrelated bodies chosen by kind, taking captured values from first and second
 * and, where a body needs it, input from the argument. Several kinds fill a TrackingEvent with
 * analytics fields. Others register listeners or callbacks and return a DisposeHandle that keeps
 * the objects involved. The rest walk focus nodes, build grid item constraints, place inline text
 * content, or read key events and return whether they were handled. Bodies that only act for
 * effect return Unit, and every cast assumes the kind matches what was stored in first and second.
 */
package app.ui.actions

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import annotated.AnnotatedText
import annotated.AnnotationRange
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import checks.InternalChecks
import comparisons.ValueComparisons
import composable.ComposableBlock
import content.AssetClickHandler
import focus.FocusActions
import focus.FocusMover
import focus.FocusMoverImpl
import focus.FocusRequestHandle
import focus.RequesterNode
import focus.TargetNode
import formatting.VoucherFormatter
import grid.ItemFactory
import grid.ItemSpan
import grid.LineProvider
import grid.SpanLayout
import insets.DisposeHandle
import insets.InsetsHolder
import interaction.InteractionTracker
import interop.DispatchState
import interop.TouchFilter
import interop.TouchState
import java.util.WeakHashMap
import app.ui.effects.KeyboardHeightPreDrawListener
import keys.KeyEvents
import keys.KeyInput
import lambdas.PlacementLambda
import modifier.ChainNode
import navigation.AssetNavigation
import nodes.CompositeNode
import nodes.NodeReference
import nodes.NodeTraversal
import observation.ObserverRegistry
import org.json.JSONArray
import placement.PlacedItem
import placement.PlacementContext
import platform.ChoreographerHolder
import platform.CompositionWrapper
import platform.ContentLambda
import platform.ContextCallbacks
import platform.DelegatingKeyboardController
import platform.FrameCallbackHandle
import platform.FrameClock
import platform.InputSessionHolder
import platform.KeyboardController
import platform.OwnerSet
import platform.ResourceCallbacks
import platform.TextInputHost
import registry.ValueRegistry
import registry.ValueSaver
import runtime.MutableValue
import runtime.ObservedValue
import saveable.SaveableHolder
import selection.SelectionHandler
import text.FieldState
import text.HandleMode
import text.TextFieldHelpers
import text.TextLayoutParams
import textinput.InputSession
import tracking.TrackingEvent
import units.ConstraintsValue
import units.OffsetValue
import vectors.ItemVector

/**
 * Single-argument lambda shared by many call sites; [kind] selects the body,
 * [first] and [second] hold the captured values.
 */
class SwitchingLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Stores the callback as first and the text as second under kind 2, the annotation-click
     * branch.
     */
    constructor(text: AnnotatedText, onContactUs: () -> Any?) : this(2, onContactUs, text)

    /**
     * Kind 0 runs the action and then always reports false to onResult.
     */
    constructor(action: () -> Any?, onResult: (Boolean) -> Any?) : this(0, action, onResult)

    override fun invoke(p1: Any?) : Any? = when(kind) {
        0 -> {
            (first as () -> Any?).invoke()
            (second as (Boolean) -> Any?).invoke(false)
            Unit
        }
        1 -> {
            val event = p1 as TrackingEvent
            // Kind 1 records a successful voucher, taking the voucher code directly from second.
            event.name = "successful_voucher_entered"
            val state = first as VoucherState
            event.put("attempts", state.attemptCount.toString())
            // The attempted codes are serialized as a JSON array string, so codes A and B give
            // ["A","B"].
            val attemptedVouchers = JSONArray(state.attemptedCodes.toTypedArray()).toString()
            event.put("attemptedVouchers", attemptedVouchers)
            event.put("voucher", VoucherFormatter.format(second as String))
            Unit
        }
        2 -> {
            // The argument is a character offset. Only annotations covering exactly that offset
            // are considered, and only the first of them.
            val index = (p1 as Number).toInt()
            val range = (second as AnnotatedText).annotationsInRange(index, index).firstOrNull()
            // The callback runs only when that first annotation's item equals CONTACT_US. A
            // missing annotation, or one with any other item, does nothing.
            if (range != null && range.item as String? == "CONTACT_US") {
                (first as () -> Any?).invoke()
            }
            Unit
        }
        3 -> {
            (first as KeyboardAction).invoke()
            (second as (Boolean) -> Any?).invoke(false)
            Unit
        }
        4 -> {
            val event = p1 as TrackingEvent
            event.name = "successful_voucher_entered"
            val state = first as VoucherState
            event.put("attempts", state.attemptCount.toString())
            val attemptedVouchers = JSONArray(state.attemptedCodes.toTypedArray()).toString()
            event.put("attemptedVouchers", attemptedVouchers)
            // Unlike kind 1, the voucher is read from a MutableValue when the event is built, so
            // it reflects the value current at that moment.
            val voucher = (second as MutableValue).value as String
            event.put("voucher", VoucherFormatter.format(voucher))
            Unit
        }
        5 -> {
            val event = p1 as TrackingEvent
            event.name = "voucher_error"
            event.put("error_code", first as String)
            // The error number is the attempt count from the view model's current state, not a
            // count captured earlier.
            val state = (second as VoucherViewModel).state.value
            event.put("error_number", state.attemptCount.toString())
            Unit
        }
        6 -> {
            val holder = first as InsetsHolder
            val view = second as View
            // Registration happens only when accessCount is 0, so only the first user of a holder
            // installs the insets listener. Every call still increments the count.
            if (holder.accessCount == 0) {
                val viewAnimators: WeakHashMap<*, *> = ViewCompat.a
                val listener = holder.insetsListener
                androidx.core.view.O_2.u(view, listener)
                // A detached view gets no insets request here. The same listener is instead added
                // as an attach-state listener just below.
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                ViewCompat.n(view, listener)
            }
            holder.accessCount++
            DisposeHandle(0, holder, view)
        }
        7 -> {
            val event = p1 as MotionEvent
            val filter = second as TouchFilter
            // Only ACTION_DOWN (0) sets the touch state for the gesture, using the filter's
            // boolean result. Later events still reach the filter, but its result is ignored.
            if (event.actionMasked == 0) {
                val state = if (filter.onTouchEvent.invoke(event) as Boolean) DispatchState.Dispatching
                    else DispatchState.NotDispatching
                (first as TouchState).state = state
            } else {
                filter.onTouchEvent.invoke(event)
            }
            Unit
        }
        8 -> {
            val asset = p1 as Asset
            // Navigation opens the asset before the caller's own callback is told about it.
            AssetNavigation.openAsset((first as AssetClickHandler).source, asset)
            (second as (Asset) -> Any?).invoke(asset)
            Unit
        }
        9 -> {
            val lineIndex = (p1 as Number).toInt()
            // Builds one (item index, constraints) pair per span in the requested line. Item
            // indexes count up from line.firstIndex, and each span starts where the previous span
            // ended. For spans [2, 1] with firstIndex 10, it asks childConstraints(0, 2) for item
            // 10 and then childConstraints(2, 1) for item 11.
            val line = (first as SpanLayout).lineConfiguration(lineIndex)
            val spans = line.spans
            val result = ArrayList<Any?>((spans as List<*>).size)
            val count = (spans as Collection<*>).size
            var itemIndex = line.firstIndex
            var startSlot = 0
            for (index in 0 until count) {
                val span = ((spans as List<*>)[index] as ItemSpan).packedValue.toInt()
                val constraints = (second as LineProvider).childConstraints(startSlot, span)
                result.add(Pair(itemIndex, ConstraintsValue(constraints)))
                itemIndex++
                startSlot += span
            }
            result
        }
        10 -> {
            // Creates a single item at slot 0 that spans spanOf(index) slots, with constraints
            // sized for that span.
            val index = (p1 as Number).toInt()
            val provider = first as LineProvider
            val spanLayout = provider.spanLayout
            val slotsPerLine = spanLayout.slotsPerLine
            val span = spanLayout.spanOf(index)
            val constraints = provider.childConstraints(0, span)
            val factory = second as ItemFactory
            factory.create(index, 0, span, constraints, factory.layoutFlag)
        }
        11 -> {
            val requesterNodes = (first as FocusRequestHandle).requesterNodes
            val count = requesterNodes.size
            // Focus can only be requested through at least one registered requester node. An empty
            // set throws before any traversal starts.
            if (count == 0) {
                throw IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n")
            }
            val content = requesterNodes.content
            var index = 0
            // Walks each requester's own chain, then its children, until one target accepts focus.
            search@ while (index < count) {
                val requester = content[index] as RequesterNode
                var node: ChainNode? = requester.node
                var stack: ItemVector? = null
                while (node != null) {
                    if (node is TargetNode) {
                        if (FocusActions.requestFocus(node)) {
                            break@search
                        }
                    } else if ((node.kindSet and 0x400) != 0 && node is CompositeNode) {
                        var delegate: ChainNode? = node.delegate
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                matches++
                                if (matches == 1) {
                                    node = delegate
                                } else {
                                    if (stack == null) {
                                        stack = ItemVector(arrayOfNulls<ChainNode>(16))
                                    }
                                    if (node != null) {
                                        stack.add(node)
                                        node = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // A single match needs no stack and restarts the loop on that delegate.
                        if (matches == 1) {
                            continue
                        }
                    }
                    // After a node is handled, traversal continues with the next stacked node,
                    // ending when the stack is empty.
                    node = NodeTraversal.popOrNull(stack)
                }
                // Once the requester's own chain yields no focus, the search moves on to its
                // descendants, which requires an attached node.
                if (!requester.node.isAttached) {
                    InternalChecks.fail("visitChildren called on an unattached node")
                }
                // A depth-first stack, seeded with the requester's first child, or with its
                // children when that child is absent.
                val branches = ItemVector(arrayOfNulls<ChainNode>(16))
                val firstChild = requester.node.child
                if (firstChild == null) {
                    NodeTraversal.addChildren(branches, requester.node)
                } else {
                    branches.add(firstChild)
                }
                while (true) {
                    val remaining = branches.size
                    if (remaining == 0) {
                        break
                    }
                    val top = branches.removeAt(remaining - 1) as ChainNode
                    // When a popped node's aggregate child kinds lack the bit, its chain is not
                    // scanned and its children are pushed instead.
                    if ((top.aggregateChildKindSet and 0x400) == 0) {
                        NodeTraversal.addChildren(branches, top)
                        continue
                    }
                    var branch: ChainNode? = top
                    // Walks the branch chain to its first node carrying the bit, searches that
                    // node and its delegates the same way as above, then stops the chain walk at
                    // the break below.
                    while (branch != null) {
                        if ((branch.kindSet and 0x400) != 0) {
                            var current: ChainNode? = branch
                            var pending: ItemVector? = null
                            while (current != null) {
                                if (current is TargetNode) {
                                    if (FocusActions.requestFocus(current)) {
                                        break@search
                                    }
                                } else if ((current.kindSet and 0x400) != 0 && current is CompositeNode) {
                                    var delegate: ChainNode? = current.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                current = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = ItemVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    pending.add(current)
                                                    current = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                current = NodeTraversal.popOrNull(pending)
                            }
                            break
                        }
                        branch = branch.child
                    }
                }
                index++
            }
            // Reached both after focus is granted and after all requesters are exhausted, so the
            // primary keyboard action runs whenever a controller is present.
            val controller = second as KeyboardController?
            if (controller != null) {
                (controller as DelegatingKeyboardController).performPrimary()
            }
            Unit
        }
        12 -> {
            // The argument is copied into second only while first still holds null.
            if ((first as MutableValue).value as String? == null) {
                (second as MutableValue).value = p1
            }
            Unit
        }
        13 -> {
            val map = p1 as Map<*, *>
            // Builds a SaveableHolder from the map passed in as the argument, together with the
            // captured registry and saver.
            SaveableHolder(first as ValueRegistry, map, second as ValueSaver)
        }
        14 -> {
            val holder = first as SaveableHolder
            val key = second
            // Marks the key active before returning a handle that keeps the holder and the key.
            holder.activeKeys.markActive(key)
            DisposeHandle(1, holder, key)
        }
        15 -> {
            val event = p1 as TrackingEvent
            // Records a click on a premium title, with the asset's id and the captured title.
            event.name = "premium_title_clicked"
            event.put("contentId", (first as MediaAsset).id)
            event.put("title", second as String)
            Unit
        }
        16 -> {
            val view = first as View
            val state = second as ObservedValue
            // Each call adds a new pre-draw listener. The returned handle keeps the view and that
            // listener.
            val listener = KeyboardHeightPreDrawListener(view, state)
            view.viewTreeObserver.addOnPreDrawListener(listener)
            DisposeHandle(view, listener)
        }
        17 -> {
            val scope = p1 as PlacementContext
            val placement = PlacementLambda(2, second as ArrayList<*>)
            // The flag is true only while the placement lambda runs over the captured list.
            scope.inPlacementBlock = true
            placement.invoke(scope)
            scope.inPlacementBlock = false
            (first as MutableValue).value
            Unit
        }
        18 -> {
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as ResourceCallbacks
            // Registers on the application context, while the returned handle keeps the context
            // that was passed in.
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeHandle(3, context, callbacks)
        }
        19 -> {
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as ContextCallbacks
            // Same as kind 18, but for ContextCallbacks and a handle created with tag 4.
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeHandle(4, context, callbacks)
        }
        20 -> {
            val host = second as TextInputHost
            val lambda = IndexedLambda(host, 27)
            // Wraps the observer registry and a lambda built from the host into a new session
            // holder.
            InputSessionHolder(first as ObserverRegistry, lambda)
        }
        21 -> {
            val holder = first as InputSessionHolder
            // Under the holder's lock, the holder is marked disposed and each session still
            // reachable releases its observer. Entries whose reference yields null are skipped,
            // and the list is then emptied.
            synchronized(holder.lock) {
                holder.disposed = true
                val sessions = holder.sessions
                val content = sessions.content
                val size = sessions.size
                for (index in 0 until size) {
                    val session = (content[index] as NodeReference).get() as InputSession?
                    if (session != null) {
                        val observer = session.observer
                        if (observer != null) {
                            session.release(observer)
                            session.observer = null
                        }
                    }
                }
                holder.sessions.clear()
            }
            // Once the holder is cleared, the host's active session and pending requests are reset
            // outside the lock.
            val inputState = (second as TextInputHost).inputState
            inputState.activeSession.set(null)
            inputState.pendingRequests.clear()
            Unit
        }
        22 -> {
            val clock = first as FrameClock
            val callback = second as FrameCallbackHandle
            // Removal happens under the clock's lock, the same lock that guards its callback list.
            synchronized(clock.lock) {
                clock.callbacks.remove(callback)
            }
            Unit
        }
        23 -> {
            ((first as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(second as FrameCallbackHandle)
            Unit
        }
        24 -> {
            val owners = p1 as OwnerSet
            val wrapper = first as CompositionWrapper
            // A disposed wrapper ignores the call entirely. Otherwise the new content is always
            // stored first.
            if (!wrapper.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                val content = second as ComposableBlock
                wrapper.content = content
                // Only the first call records the lifecycle. Later calls reapply the content
                // immediately, but only when the current state is CREATED or later.
                if (wrapper.lifecycle == null) {
                    wrapper.lifecycle = lifecycle
                    lifecycle.a(wrapper)
                } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                    val block = ContentLambda(wrapper, content, 1)
                    wrapper.original.applyContent(ComposableBlock(-2000640158, block, true))
                }
            }
            Unit
        }
        25 -> {
            // The callback fires only when the argument differs from first under equals, so a
            // repeat of the captured value is dropped.
            if (first != p1) {
                (second as (Any?) -> Any?).invoke(p1)
            }
            Unit
        }
        26 -> {
            var handled = false
            val event = (p1 as KeyInput).nativeEvent
            // Clears the selection and reports the event handled only in Selection mode, with key
            // code 4 and event type 1. Any other combination returns false.
            if ((first as FieldState).handleMode() == HandleMode.Selection && event.keyCode == 4
                && ValueComparisons.sameValue(KeyEvents.typeOf(event), 1)) {
                (second as SelectionHandler).setSelection(null)
                handled = true
            }
            handled
        }
        27 -> {
            val scope = p1 as PlacementContext
            val layoutProvider = (second as TextLayoutParams).layoutProvider as () -> Any?
            val placements = TextFieldHelpers.measureInlineContent(first as List<*>, layoutProvider)
            if (placements != null) {
                val size = placements.size
                for (index in 0 until size) {
                    val pair = placements[index] as Pair<*, *>
                    val placeable = pair.first as PlacedItem
                    val offset = pair.second as (() -> Any?)?
                    PlacementContext.place(scope, placeable, if (offset != null) (offset.invoke() as OffsetValue).packed else 0L)
                }
            }
            Unit
        }
        28 -> {
            var handled = false
            val event = (p1 as KeyInput).nativeEvent
            val device = event.device
            // Only a non-virtual device that supports source 513, with event type 2 and a source
            // other than 257, is considered. Events from any other device or source return false.
            if (device != null && device.supportsSource(513) && !device.isVirtual
                && ValueComparisons.sameValue(KeyEvents.typeOf(event), 2) && event.source != 257) {
                // Key 19 calls moveFocus(5), 20 calls 6, 21 calls 3 and 22 calls 4, and each
                // returns the mover's result. Key 23 runs the secondary keyboard action when a
                // controller exists and always counts as handled.
                val isUp = TextFieldHelpers.isKey(19, event)
                val mover = first as FocusMover
                if (isUp) {
                    handled = (mover as FocusMoverImpl).moveFocus(5)
                } else if (TextFieldHelpers.isKey(20, event)) {
                    handled = (mover as FocusMoverImpl).moveFocus(6)
                } else if (TextFieldHelpers.isKey(21, event)) {
                    handled = (mover as FocusMoverImpl).moveFocus(3)
                } else if (TextFieldHelpers.isKey(22, event)) {
                    handled = (mover as FocusMoverImpl).moveFocus(4)
                } else if (TextFieldHelpers.isKey(23, event)) {
                    val controller = (second as FieldState).keyboardController
                    if (controller != null) {
                        (controller as DelegatingKeyboardController).performSecondary()
                    }
                    handled = true
                }
            }
            handled
        }
        else -> {
            // Any kind outside 0 to 28 returns a handle with tag 6, keeping the value and the
            // interaction tracker.
            DisposeHandle(6, first as MutableValue, second as InteractionTracker)
        }
    }
}
