/*
 * Packs many unrelated zero-argument actions into one Function0 class. Each instance stores three
 * untyped operands and an integer kind, and invoke switches on kind, casts the operands to that
 * branch's types and runs the matching action. The kind is chosen through the primary constructor,
 * or fixed at 0, 14 or 17 by a secondary constructor; operands of the wrong type make invoke fail
 * with ClassCastException. Branches return different things: Unit, a built object, a reflected
 * Type, a Boolean, a nullable result or a parser's output. Callers must therefore know which kind
 * they created. Several branches launch coroutines and return before those coroutines finish.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.download.DownloadItem
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.account.dialog.CollectThenResetJob
import app.analytics.EventTracker
import app.callbacks.CallbackAdapter2
import app.cast.CastHolder
import app.changes.ChangeList
import app.channels.ui.DelayedTrueSetter
import app.config.Config
import app.constraints.Block
import app.constraints.Builder
import app.constraints.Player
import app.constraints.Target
import app.descriptors.DescriptorSource
import app.details.ShowDetailsState
import app.di.FocusManager
import app.dispatch2.ComposeState
import app.dispatch2.ComposerImpl
import app.dispatch2.ContentReference
import app.dispatch2.CounterState
import app.dispatch2.ItemList
import androidx.compose.runtime.MutableState as MutableStateHolder
import app.dispatch2.ResolveAction
import app.dispatch2.SlotReader
import app.events.CallbackAdapter
import app.main.actions.ExitEvent
import app.forms.DetailsState
import app.geometry.Bounds
import app.grid.GridState
import app.interaction.InteractionState
import app.internal.Preconditions
import app.io.ChannelBufferStream
import app.io.Holder
import app.json.AnalyticsRegistry
import app.keys.KeyIndexMap
import app.lambda.PlayerEventContinuation
import app.layout.node.NodeCoordinates
import app.lazylist.IntervalContent
import app.lazylist.ItemProvider
import app.lazylist.ItemScope
import app.lazylist.LazyScrollState
import app.list.Event
import app.list.ListState
import app.list.Progress
import app.measure.Reader
import app.menu.MenuEntry
import app.menu.collections.EntryList
import app.navigation.BottomBarRouteConfigurator
import app.navigation.moreMenuEntry
import app.overlay.OverlayController
import app.pager.PageIntervalContent
import app.platform.AttachListener
import app.platform.BoundsProvider
import app.platform.ContainerListener
import app.platform.HostView
import app.platform.KeyboardController
import app.platform.KeyboardControllerImpl
import app.platform.UriOpener
import app.playback.ActivityLauncher
import app.playback.MediaPlayAction
import app.proto.MessageParser
import app.proto.holder.ProtoHolder
import app.proto.settings.ProtoSettings
import app.ranges.IndexRange
import app.reflect.JavaClassHolder
import app.reflect.ReflectUtil
import app.reflect.ReflectedClass
import app.reflect.ReflectionInternalError
import app.reflect.descriptors.ClassDescriptor
import app.reflect.functions.ReflectedFunction
import app.reflect.jvm.JvmMapping
import app.reflect.types.SupertypeHolder
import app.registry.Lambda
import app.registry.errors.LoadException
import app.render.Renderer
import app.dispatch3.ResolutionContext
import app.resolve.components.StorageComponents
import app.scroll.ViewRequesterNode
import app.sheet.ActivationStore
import app.sheet.ExpandJob
import app.sheet.ExpansionState
import app.sink.EventSink
import app.storage.LazyValue
import app.text.LinkHandler
import app.text.StatusDelegate
import app.text.links.AnnotatedRange
import app.text.links.Link
import app.text.links.UrlLink
import app.unit.Dimensions
import app.unit.PackedSize
import app.viewport.Layout
import app.viewport.Measure
import app.viewport.Request
import app.viewport.Slot
import app.viewtags.ContainerListeners

/**
 * The meaning of first, second and third depends entirely on kind, and nothing checks that they
 * match until invoke casts them. Any kind other than 0 to 28 reaches the else branch, which reads
 * the operands as a MessageParser, a ByteArrayInputStream and a ProtoHolder.
 */
class DispatchTask(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?, @JvmField val third: Any?) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 0 runs onRetry when the view state's errorCode is "USER_BLOCKED" and onRedeem for any
     * other value, including null.
     */
    constructor(state: ViewState, onRetry: Function0<*>, onRedeem: Function0<*>) : this(state, 0, onRetry, onRedeem)

    /**
     * Fixes kind 14, so invoke passes onUpdate and dimensions to the controller's update.
     */
    constructor(controller: OverlayController, onUpdate: Function0<*>, tag: String?, dimensions: Dimensions) : this(controller, 14, onUpdate, dimensions)

    /**
     * Fixes kind 17, with the change list as second and the reader as third.
     */
    constructor(composer: ComposerImpl, changeList: ChangeList, reader: SlotReader, content: ContentReference) : this(composer, 17, changeList, reader)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                if ((first as ViewState).errorCode == "USER_BLOCKED") {
                    (second as Function0<Unit>).invoke()
                } else {
                    (third as Function0<Unit>).invoke()
                }
                Unit
            }
            // Makes the same choice as kind 0, but the two callbacks are cast to BlockedUserAction
            // and DefaultAction instead of plain Function0.
            1 -> {
                if ((first as ViewState).errorCode == "USER_BLOCKED") {
                    (second as BlockedUserAction).invoke()
                } else {
                    (third as DefaultAction).invoke()
                }
                Unit
            }
            2 -> {
                // Use the ExpandedControllerActivity from the cast options; without one, nothing is launched
                val className = (third as CastHolder).castContext?.castOptions?.castMediaOptions?.expandedControllerActivityClassName
                // Every step of the safe-call chain may be null, and a null at any step skips the
                // launch.
                if (className != null) {
                    // If the configured class name cannot be loaded, Class.forName throws
                    // ClassNotFoundException out of invoke.
                    val start = Class.forName(className)
                    // second supplies the Context that the explicit Intent is built against.
                    val activityContext = second as Context
                    (first as ActivityLauncher).invoke(Intent(activityContext, start))
                }
                Unit
            }
            3 -> {
                // The interval content is read from the compose state each time invoke runs, so
                // every ItemProvider is built from the current content.
                val content = (first as ComposeState).getValue() as IntervalContent
                val scrollState = second as LazyScrollState
                // The nearest range is read from the scroll position at the same moment and passed
                // with the content to KeyIndexMap.
                val range = scrollState.scrollPosition.nearestRange.getValue() as IndexRange
                val keyIndexMap = KeyIndexMap(range, content)
                ItemProvider(scrollState, content, third as ItemScope, keyIndexMap)
            }
            4 -> {
                val supertypes = (first as SupertypeHolder).typeConstructor().declarationDescriptor()
                // Only a class descriptor can be mapped to a Java class; any other declaration is
                // rejected with ReflectionInternalError.
                if (supertypes !is ClassDescriptor) {
                    throw ReflectionInternalError("Supertype not a class: $supertypes")
                }
                val superclass = ReflectUtil.toJavaClass(supertypes)
                val owner = second as ReflectedClass
                if (superclass == null) throw ReflectionInternalError("Unsupported superclass of $owner: $supertypes")
                val clazz = (third as JavaClassHolder).jClass
                // A direct superclass takes its generic form from getGenericSuperclass. Any other
                // supertype must be one of the class's directly implemented interfaces.
                if (clazz.getSuperclass() == superclass) {
                    clazz.getGenericSuperclass()!!
                } else {
                    // getInterfaces and getGenericInterfaces list interfaces in the same
                    // declaration order, so an index found in one selects the matching generic
                    // type in the other. An index of -1 means the supertype is neither the
                    // superclass nor an interface, and an error is thrown.
                    val indexOf = clazz.getInterfaces().indexOf(superclass)
                    if (indexOf < 0) throw ReflectionInternalError("No superclass of $owner in Java reflection for $supertypes")
                    clazz.getGenericInterfaces()[indexOf]!!
                }
            }
            5 -> {
                val pageContent = (first as MutableStateHolder<*>).getValue() as Function4<*, *, *, *, *>
                val key = (second as MutableStateHolder<*>).getValue() as Function1<*, *>?
                val pageCount = (third as Function0<Number>).invoke().toInt()
                PageIntervalContent(pageContent, key, pageCount)
            }
            6 -> {
                val activationStore = second as ActivationStore
                val callback = third as Function1<*, *>
                // The job receives the activation store and callback. launch uses the default
                // start and returns at once, so invoke does not wait for the collection.
                val collectThenResetJob = CollectThenResetJob(activationStore, callback, null)
                (first as CoroutineScope).launch(block = collectThenResetJob as suspend CoroutineScope.() -> Unit)
                Unit
            }
            7 -> {
                val coordinates = second as NodeCoordinates
                val offsetProvider = third as BoundsProvider
                val node = first as ViewRequesterNode
                // When no local rectangle is available, this branch yields null and computes no
                // scroll destination.
                val localRect = ViewRequesterNode.localRectOf(node, coordinates, offsetProvider)
                if (localRect != null) {
                    val layout = node.contentNode
                    // A viewport size packed as 0 means the content node has not been sized yet,
                    // and throwIllegalState is reached before any destination is computed.
                    if (PackedSize.isEqual(layout.viewportSize, 0L)) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flips the sign of both packed components of the destination offset
                    localRect.translate(layout.computeDestination(localRect, layout.viewportSize) xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
            }
            8 -> {
                val view = first as HostView
                // Both registrations are undone on every invoke: the attach listener is removed
                // from the view, and the wrapper is removed from the view's container listener
                // holder.
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val observerWrapper = third as ContainerListener
                ContainerListeners.holderOf(view).listeners.remove(observerWrapper)
                Unit
            }
            9 -> {
                val interaction = third as InteractionState
                val registrationState = second as MutableStateHolder<*>
                val statusDelegate = StatusDelegate(registrationState, interaction, null)
                (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = statusDelegate as suspend CoroutineScope.() -> Unit)
                Unit
            }
            10 -> {
                // The annotated item must be a Link, and only a UrlLink is opened; any other link
                // type makes this branch do nothing.
                val link = (second as AnnotatedRange).item as Link
                val uriOpener = third as UriOpener
                val sender = (first as LinkHandler)
                if (link is UrlLink) {
                    // a link that cannot be opened is ignored
                    try {
                        val url = link.url
                        try {
                            val activityContext = uriOpener.context
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            activityContext.startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            // Rethrowing as IllegalArgumentException sends a missing handler
                            // activity into the same outer catch as any IllegalArgumentException
                            // raised while opening.
                            throw IllegalArgumentException("Can't open $url.", exception)
                        }
                    } catch (exception: IllegalArgumentException) {
                    }
                }
                Unit
            }
            11 -> {
                // The order is callback, then the Boolean state set to false, then tracking. If
                // the callback throws, the state is not changed and nothing is tracked.
                val season = second as Season
                (first as Function1<Season, Unit>).invoke(season)
                (third as MutableStateHolder<Boolean?>).setValue(false)
                AnalyticsRegistry.tracker().track(CallbackAdapter(season, 6))
                Unit
            }
            12 -> {
                // The show is taken from the current ShowDetailsState at invoke time and combined
                // with the episode into the media to play.
                val mediaSource = (third as MutableStateHolder<*>).getValue() as ShowDetailsState
                val episode = second as Episode
                val media = createMedia(mediaSource.show, episode)
                (first as MediaPlayAction).invoke(media)
                // The continuation event is tracked only after the play action has returned.
                AnalyticsRegistry.tracker().track(PlayerEventContinuation(episode, 1))
                Unit
            }
            13 -> {
                (third as MutableStateHolder<Boolean?>).setValue(false)
                (first as Function1<String, Unit>).invoke((second as DownloadItem).id)
                Unit
            }
            14 -> {
                val function0 = second as Function0<Unit>
                val dimensions = third as Dimensions
                (first as OverlayController).update(function0, dimensions)
                Unit
            }
            15 -> {
                // A null controller is allowed and only skips hiding the keyboard.
                val keyboard = first as KeyboardController?
                if (keyboard != null) {
                    keyboard.hide()
                }
                val setDelete = third as MutableStateHolder<*>
                // The job receives the delete state and runs in second's scope after invoke
                // returns.
                val deleteJob = DelayedTrueSetter(setDelete, null)
                (second as CoroutineScope).launch(block = deleteJob as suspend CoroutineScope.() -> Unit)
                Unit
            }
            16 -> {
                val activationStore = first as ActivationStore
                // confirmChange decides whether moving to Expanded is allowed. If it refuses, no
                // job is launched, yet the branch still returns true.
                if (activationStore.anchoredState.confirmChange.invoke(ExpansionState.Expanded)) {
                    // The ExpandJob acts on third, which need not be the store whose confirmChange
                    // was consulted.
                    val target = third as ActivationStore
                    val expandJob = ExpandJob(target, null)
                    (second as CoroutineScope).launch(block = expandJob as suspend CoroutineScope.() -> Unit)
                }
                true
            }
            17 -> {
                val composerImpl = (first as ComposerImpl)
                val writer = composerImpl.changeListWriter
                val compositionContext = second as ChangeList
                val invocation = third as SlotReader
                // Each field changed below is saved first and restored in a finally block,
                // innermost first: implicitRootStart, then the reader and both node count
                // overrides, then the change list.
                val savedChangeList = writer.changeList
                // the guarded body always ends in a NullPointerException; the saved state is restored on the way out
                try {
                    writer.changeList = compositionContext
                    val savedReader = composerImpl.reader
                    val childStack = composerImpl.nodeCountOverrides
                    val childState = composerImpl.nodeCountVirtualOverrides
                    composerImpl.nodeCountOverrides = null
                    composerImpl.nodeCountVirtualOverrides = null
                    try {
                        composerImpl.reader = invocation
                        val implicitRootStart = writer.implicitRootStart
                        try {
                            writer.implicitRootStart = false
                            throw NullPointerException()
                        } finally {
                            writer.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        composerImpl.reader = savedReader
                        composerImpl.nodeCountOverrides = childStack
                        composerImpl.nodeCountVirtualOverrides = childState
                    }
                } finally {
                    writer.changeList = savedChangeList
                }
            }
            18 -> {
                // When the list is not disabled, the counter goes up by one and the callback
                // receives the value read back. For example, a count of 4 becomes 5 and 5 is
                // passed on. A disabled list changes nothing.
                if (!(first as ListState).disabled) {
                    val counterState2 = third as CounterState
                    counterState2.setCount(counterState2.getCount() + 1)
                    (second as Function1<Int, Unit>).invoke(counterState2.getCount())
                }
                Unit
            }
            19 -> {
                (first as CallbackAdapter2).invoke(Event())
                val position = (third as Progress).position
                (second as Function1<Int?, Unit>).invoke(position)
                Unit
            }
            20 -> {
                val context = first as ResolutionContext
                val storageManager = context.components.storage.storageManager
                val entries = second as DescriptorSource
                val info = third as kotlin.jvm.internal.z_2
                // Returns a LazyValue built from the context's storage manager and a ResolveAction
                // holding the context, the entries and info.
                val resolveAction = ResolveAction(context, entries, info)
                LazyValue(storageManager, resolveAction)
            }
            21 -> {
                // Behaves like kind 18, but the increment and callback are gated by
                // GridState.disabled.
                if (!(first as GridState).disabled) {
                    val counterState = third as CounterState
                    counterState.setCount(counterState.getCount() + 1)
                    (second as Function1<Int, Unit>).invoke(counterState.getCount())
                }
                Unit
            }
            22 -> {
                // Only non-empty input text leads to the focus request and then the callback;
                // empty text does nothing.
                if ((first as DetailsState).input.value.text.length > 0) {
                    FocusManager.requestFocus(second as FocusManager)
                    (third as Function0<Unit>).invoke()
                }
                Unit
            }
            23 -> {
                (first as Ref.BooleanRef).element = true
                val lazyValue = second as Lazy<*>
                if (lazyValue.isInitialized()) {
                    (lazyValue.value as ChannelBufferStream).close()
                }
                (third as Holder).release()
                Unit
            }
            24 -> {
                // Works with kind 23 when both are built with the same BooleanRef, in which case a
                // stream is refused once disposal has begun.
                if ((first as Ref.BooleanRef).element) {
                    throw IllegalStateException("Already disposed")
                }
                val channel = (third as Holder).channel
                ChannelBufferStream(second as ByteBuffer, channel)
            }
            25 -> {
                val list = first as List<*>
                var i = 0
                val lastIndex = list.lastIndex
                // An empty list gives lastIndex -1 and skips the loop; otherwise every element's
                // parent data is checked for a Block.
                if (lastIndex >= 0) {
                    do {
                        val block = (list[i] as Reader).parentData() as? Block
                        if (block != null) {
                            // The Builder is keyed by the block's ref id, constrain fills its
                            // tasks, and each task is then applied to the same Target in order.
                            val builder = Builder(block.ref.id)
                            block.constrain.invoke(builder)
                            val target = second as Target
                            for (lambda in builder.tasks) {
                                lambda.invoke(target)
                            }
                        }
                        (third as Player).tags.add(block)
                        i++
                    } while (i <= lastIndex)
                }
                Unit
            }
            26 -> {
                val lambda = first as Lambda
                val loader = second as ClassLoader
                val config = third as Config
                // Every class name is loaded first, before any callback is handled.
                for (name in lambda.classNames as Iterable<*>) {
                    Lambda.load(lambda, name as String, loader, config)
                }
                for (callback in lambda.callbacks) {
                    val function = callback as Function<*>
                    val reflected = function as? ReflectedFunction
                    val matchingMethod = if (reflected != null) {
                        JvmMapping.javaMethodOf(reflected)
                    } else {
                        null
                    }
                    // A reflected function mapped to a Java method is named by its declaring class
                    // and method name. Any other function is named by its own class name plus
                    // .invoke, so a class pkg.Handler gives pkg.Handler.invoke.
                    val methodName = if (matchingMethod != null) {
                        matchingMethod.getDeclaringClass().getName() + "." + matchingMethod.getName()
                    } else {
                        function.javaClass.getName().plus(".invoke")
                    }
                    // If loading that name throws LoadException, the callback itself is run with
                    // config instead; other exceptions propagate.
                    try {
                        Lambda.load(lambda, methodName, loader, config)
                    } catch (exception: LoadException) {
                        callback.invoke(config)
                    }
                }
                Unit
            }
            27 -> {
                val exitEvent = ExitEvent
                (first as EventSink).invoke(exitEvent)
                val menuEntry = moreMenuEntry
                val entries = (third as ItemList).getValue() as EntryList
                // first throws NoSuchElementException when the entry list is empty, so nothing is
                // navigated.
                val route = entries.first().route
                (second as Renderer).navigate(route, BottomBarRouteConfigurator)
                Unit
            }
            28 -> {
                val layout = first as Layout
                val queue = layout.requests
                // Requests are taken from the end of the vector. Each one whose bounds are visible
                // or null is removed and then resumed, and the loop stops at the first request
                // whose bounds are not visible.
                while (true) {
                    val mutableVector = queue.vector
                    val size = mutableVector.size
                    if (size == 0) break
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (mutableVector.content[size - 1] as Request).currentBounds.invoke()
                    if (bounds != null && !layout.isVisible(bounds, layout.viewportSize)) break
                    val vector = queue.vector
                    (vector.removeAt(vector.size - 1) as Request).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking turns off once the focused bounds are visible in the viewport;
                // null or invisible focus keeps it on.
                if (layout.trackingFocus) {
                    val focused = layout.focusedBounds()
                    if (focused != null && layout.isVisible(focused, layout.viewportSize)) {
                        layout.trackingFocus = false
                    }
                }
                // The scroll delta is computed only after the queue and focus updates, and is then
                // stored on the slot.
                val scrollDelta = Layout.calculateScrollDelta(layout, third as Measure)
                (second as Slot).scrollDelta = scrollDelta
                Unit
            }
            else -> {
                // The registry from the holder's settings component is passed along with the
                // stream, and the parse result becomes invoke's return value.
                val registry = ((third as ProtoHolder).components.settings).registry
                val stream = second as ByteArrayInputStream
                (first as MessageParser).parse(stream, registry)
            }
        }
}
