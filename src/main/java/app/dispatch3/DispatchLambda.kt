@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.CancellationSignal
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.FragmentActivity
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app.analytics.DefaultTracker
import app.analytics.EventBuilder
import app.analytics.access.analyticsTracker
import app.annotationmodel.AnnotationDescriptor
import app.annotations.resolveAnnotations
import app.builtins.KnownAnnotations
import app.builtins.primitiveArrayElementType
import app.callbacks.EventHandler
import app.classreading.readKotlinClass
import app.compose.ComposableBlock
import app.config.ReplayConfig
import app.context.ResolverContext
import app.core.Navigator
import app.core.PlaybackSession
import app.descriptors.ClassDescriptor
import app.descriptors.impl.EnumEntryClassDescriptor
import app.descriptors.impl.NamedMember
import app.dimension.DimensionBlock
import app.errors.MissingBranchException
import app.events.NamedEvent
import app.flow.ObservableValue
import app.geometry.packOffset
import app.gestures.GestureHandlers
import app.graphics.BlockLayer
import app.graphics.GraphicsLayerNode
import app.header.HeaderKind
import app.headers.HeadersApplier
import app.http.call.CallChannels
import app.http.client.CallScope
import app.http.client.ClientConfig
import app.http.client.ClientInterceptor
import app.http.core.ClientHost
import app.http.core.ClientPhases
import app.http.pipeline.PipelinePhase
import app.http.plugin.Event2
import app.http.plugin.HttpRequestBuilder
import app.http.request.RequestPipeline
import app.http.response.ResponsePipeline
import app.http.transform.RequestTransformer
import app.interactions.InteractionDispatcher
import app.interactions.InteractionRecorder
import app.jobs.Job
import app.language.LanguageSelectorContent
import app.layout.LayoutRoot
import app.layout.Measurable
import app.layout.Placeable
import app.layout.PlacementScope
import app.layoutcore.Dimension
import app.layoutcore.WidgetFrame
import app.lazy.JavaComponents
import app.logging.Logger
import app.login.LoginFragment
import app.lookup.LookupResult
import app.metadata.MetadataVersion
import app.names.ClassId
import app.names.Name
import app.navgraph.GraphBuilder
import app.navigation.composable
import app.player.PlayerError
import app.popup.PopupDisposable
import app.popup.PopupLayout
import app.popup.PositionProvider
import app.qualifiers.JavaTypeQualifiers
import app.qualifiers.NullabilityContext
import app.qualifiers.QualifierOverrides
import app.qualifiers.TypeAndQualifiers
import app.reflect.tryLoadClass
import app.replay.Counter
import app.replay.FallbackListener
import app.replay.Flags
import app.replay.ViewDetachCleanupListener
import app.replay.ViewInfo
import app.replay.GetPriceHistoryContinuation as ViewLazyHolder
import app.replay.ViewMapCleanupListener
import app.replay.ViewNode
import app.resolve.classIdOf
import app.results.ClassResult
import app.runtime.ReflectKotlinClass
import app.sdk.SdkConfig
import app.search.SearchResultsLoaded
import app.search.SearchScreenViewState
import app.search.SearchViewModel
import app.search.events.SearchCallback
import app.search.events.SearchEvents
import app.search.input.QueryChanged
import app.search.input.SearchUiState
import app.state.FloatState
import app.state.ValueState
import app.storage.LazyValue
import app.structure.ReflectJavaClass
import app.structure.reflectClassId
import app.synthetic.SyntheticPartsProvider
import app.text.TextValue
import app.timing.Stopwatch
import app.typeuse.ApplicabilityType
import app.typeuse.enumEntryNames
import app.typeuse.findAnnotationArgument
import app.types.SimpleType
import app.ui.ConstrainedRef
import app.ui.ConstraintMeasurer
import app.ui.ConstraintState
import app.ui.LayerConfig
import app.ui.screenNameOf
import app.urls.takeFrom
import app.validation.requireSdkInitialized
import app.widgets.Widget
import app.windows.WindowCallbackManager
import app.windows.callbacks.NoOpWindowCallback
import app.windows.callbacks.TrackingWindowCallback
import app.windows.callbacks.WindowCallbackWrapper
import com.amplitude.android.sessionreplay.SessionReplay
import com.facebook.login.LoginClient
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One function object whose behaviour is picked by kind. The meaning of owner and captured depends
 * on the kind, and each branch casts them to the types it expects, so a pair that does not match
 * its kind fails with ClassCastException. Kinds 0 to 28 have their own branches, and any other
 * value runs the client setup branch.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 1 reads the context from owner and the scope from captured, so the arguments are passed
     * in swapped order.
     */
    constructor(scope: ClassMemberScope, context: ResolverContext) : this(1, context, scope)
    /**
     * Kind 27 expects the callback in owner and the navigator in captured.
     */
    constructor(onLanguageSelected: () -> Unit, navigator: Navigator) : this(27, onLanguageSelected, navigator)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        return when (kind) {
            0 -> {
                val accessorName = arg0 as Name
                val property = owner as NamedMember
                // A property whose own name matches is returned alone. Otherwise the scope's
                // methods with that name come first, followed by the supertype methods.
                if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = captured as ClassMemberScope
                    scope.methodsByName(accessorName) + scope.supertypeMethodsByName(accessorName)
                }
            }
            1 -> {
                val name = arg0 as Name
                val scope = captured as ClassMemberScope
                val context = owner as ResolverContext
                val ownerDescriptor = scope.ownerDescriptor
                // Lookup order is nested classes, then generated classes, then enum entries, and
                // the first match wins. A nested class that cannot be loaded gives null and does
                // not fall through to the later checks.
                if (scope.nestedClassNames().contains(name)) {
                    val components = context.components
                    val nestedClassId = classIdOf(ownerDescriptor)!!.createNestedClassId(name)
                    val finder = components.classFinder
                    val packageFqName = nestedClassId.packageFqName
                    // Builds the binary name. For package a.b and relative name Outer.Inner this
                    // gives "a.b.Outer$Inner". In the root package it gives "Outer$Inner".
                    val relativeName = nestedClassId.relativeClassName.asString().replace('.', '$')
                    val klass = tryLoadClass(
                        if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName,
                        finder.classLoader,
                    )
                    val javaClass = if (klass != null) ReflectJavaClass(klass) else null
                    if (javaClass != null) {
                        LazyClassDescriptor(context, ownerDescriptor, javaClass, null)
                    } else {
                        null
                    }
                } else if (scope.generatedClassNames().contains(name)) {
                    val generated = buildList<ClassDescriptor> {
                        (context.components.syntheticParts as SyntheticPartsProvider)
                            .generateNestedClass(context, ownerDescriptor, name, this)
                    }
                    // The generator may add any number of classes. Zero gives null, and two or
                    // more throw IllegalStateException.
                    when (generated.size) {
                        0 -> null
                        1 -> generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    val field = scope.enumEntryIndex()[name]
                    if (field != null) {
                        val storageManager = context.components.storageManager
                        val entryNames = LazyValue(storageManager, ScopeLambda(scope, 2), 0)
                        val components = context.components
                        val annotations = resolveAnnotations(context, field)
                        val source = components.sourceFactory.source(field)
                        EnumEntryClassDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            entryNames,
                            annotations,
                            source,
                        )
                    } else {
                        null
                    }
                }
            }
            2 -> {
                val request = arg0 as FindClassRequest
                val packageScope = owner as PackageScope
                val classId = ClassId(packageScope.packageFragment.fqName, request.name)
                val context = captured as ResolverContext
                val scopeContext = packageScope.context
                val components = context.components
                var javaClass = request.javaClass
                val classResult = if (javaClass != null) {
                    scopeContext.components.deserializedResolver.components().configuration
                    val klass = tryLoadClass(javaClass.fqName.asString(), components.kotlinClassFinder.classLoader)
                    if (klass != null) {
                        val kotlinClass = readKotlinClass(klass)
                        if (kotlinClass != null) ClassResult(kotlinClass, 18) else null
                    } else {
                        null
                    }
                } else {
                    scopeContext.components.deserializedResolver.components().configuration
                    val metadataVersion = MetadataVersion.CURRENT
                    components.kotlinClassFinder.findKotlinClass(classId, metadataVersion)
                }
                val kotlinClass = classResult?.value as ReflectKotlinClass?
                val kotlinClassId = if (kotlinClass != null) reflectClassId(kotlinClass.klass) else null
                // Only a missing Kotlin class, or a top-level non-local one, is looked up further.
                // A nested Kotlin class id makes the result null.
                if (kotlinClassId == null ||
                    kotlinClassId.relativeClassName.parent().isRoot() && !kotlinClassId.isLocal
                ) {
                    var result: LookupResult = NotFound
                    if (kotlinClass != null) {
                        // Only a CLASS header is deserialized. Any other header kind becomes
                        // SyntheticClass, which returns null without trying Java loading.
                        if (kotlinClass.header.kind == HeaderKind.CLASS) {
                            val resolver = scopeContext.components.deserializedResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer
                                    .deserializeClass(reflectClassId(kotlinClass.klass), classData)
                            }
                            if (descriptor != null) {
                                result = Found(descriptor)
                            }
                        } else {
                            result = SyntheticClass
                        }
                    }
                    // Only NotFound falls back to loading the class as a Java class.
                    when (result) {
                        is Found -> result.descriptor
                        is SyntheticClass -> null
                        is NotFound -> {
                            // A request without its own Java class is resolved by the binary name,
                            // built the same way as in kind 1.
                            if (javaClass == null) {
                                val finder = components.classFinder
                                val packageFqName = classId.packageFqName
                                val relativeName = classId.relativeClassName.asString().replace('.', '$')
                                val klass = tryLoadClass(
                                    if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName,
                                    finder.classLoader,
                                )
                                javaClass = if (klass != null) ReflectJavaClass(klass) else null
                            }
                            val fqName = javaClass?.fqName
                            if (fqName != null && !fqName.isRoot()) {
                                val packageFragment = packageScope.packageFragment
                                // A Java class is accepted only when its parent name equals this
                                // fragment's package. A class from another package gives null.
                                if (fqName.parent() == packageFragment.fqName) {
                                    LazyClassDescriptor(context, packageFragment, javaClass!!, null)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                        else -> throw MissingBranchException()
                    }
                } else {
                    null
                }
            }
            3 -> {
                val handler = owner as EventHandler
                handler.invoke(NamedEvent(captured as String))
                Unit
            }
            4 -> {
                (owner as CancellationSignal).cancel()
                (captured as Job).cancel(null)
                Unit
            }
            5 -> {
                val value = arg0 as TextValue
                val uiState = (captured as ValueState).value as SearchUiState
                // typingStarted is tracked only when the query goes from empty to non-empty, not
                // on later keystrokes. The check reads the state before the callback is invoked.
                if (uiState.query.annotated.text.length == 0 && value.annotated.text.length > 0) {
                    (analyticsTracker() as DefaultTracker).track(SearchEvents.typingStarted)
                }
                (owner as SearchCallback).invoke(QueryChanged(value))
                Unit
            }
            6 -> {
                // A per-index override takes priority. Otherwise the default at that index is
                // used. A negative index or one past the end gives NONE: with three defaults,
                // index 3 gives NONE.
                val index = (arg0 as Number).toInt()
                val overrides = owner as QualifierOverrides?
                if (overrides != null) {
                    val qualifiers = overrides.byIndex[index]
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                if (index >= 0) {
                    val defaults = captured as Array<JavaTypeQualifiers>
                    if (index <= defaults.size - 1) {
                        return defaults[index]
                    }
                }
                JavaTypeQualifiers.NONE
            }
            7 -> {
                val annotation = arg0 as AnnotationDescriptor
                val typeAndQualifiers = captured as TypeAndQualifiers
                val nullabilityContext = owner as NullabilityContext
                // True for a type-use lazy annotation, or for any lazy annotation when
                // applicability is TYPE_PARAMETER_BOUNDS. Otherwise it is true only for a
                // primitive-array type whose annotation target includes TYPE.
                if (annotation is LazyAnnotationDescriptor) {
                    if (annotation.isTypeUse) return true
                    if (nullabilityContext.applicability == ApplicabilityType.TYPE_PARAMETER_BOUNDS) return true
                }
                val type = typeAndQualifiers.type
                if (type != null) {
                    val classifier = (type as SimpleType).typeConstructor().declarationDescriptor()
                    if (classifier != null && primitiveArrayElementType(classifier) != null) {
                        val target = findAnnotationArgument(annotation, KnownAnnotations.target)
                        if (target != null) {
                            if (enumEntryNames(target, false).any { it == "TYPE" }) return true
                        }
                    }
                }
                false
            }
            8 -> {
                val result = arg0 as ActivityResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, finishes the
                // activity instead of forwarding the result.
                if (resultCode == -1) {
                    val client: LoginClient = (owner as LoginFragment).loginClient
                    // Runs before callbackRequestCode is read.
                    requireSdkInitialized()
                    client.onActivityResult(SdkConfig.callbackRequestCode, resultCode, result.data)
                } else {
                    (captured as FragmentActivity).finish()
                }
                Unit
            }
            9 -> {
                val event = arg0 as EventBuilder
                event.name = "app_error"
                // When properties() is null the extra properties are skipped, but the name and
                // error are still set.
                event.properties()?.putAll(owner as LinkedHashMap<String, Any?>)
                event.error = captured as Throwable
                Unit
            }
            10 -> {
                val buffer = arg0 as ByteBuffer
                // Stores the byte count from read, which is -1 at end of stream, for the caller to
                // check.
                val read = (captured as ReadableByteChannel).read(buffer)
                (owner as Ref.IntRef).element = read
                Unit
            }
            11 -> {
                // The incoming modifier comes first and the captured one is chained after it.
                val modifier = (arg0 as Modifier).then(captured as Modifier)
                (owner as LayoutNode).modifier = modifier
                Unit
            }
            12 -> {
                val viewId = (arg0 as Number).toInt()
                val view = owner as View
                val attachedToWindow = view.isAttachedToWindow
                val holder = captured as ViewLazyHolder
                // A detached view's entry is removed right away, and emptying the map resets the
                // id counter to 10. An attached view defers removal to a listener.
                if (!attachedToWindow) {
                    val viewsById = holder.viewTracker.trackedViews
                    viewsById.value.remove(viewId)
                    if (viewsById.value.isEmpty()) {
                        Counter.nextId.value.set(10)
                    }
                } else {
                    view.addOnAttachStateChangeListener(ViewDetachCleanupListener(view, holder, viewId))
                }
                Unit
            }
            13 -> {
                val decorView = arg0 as View
                (owner as SessionReplay).attachToView(decorView, captured as Window)
                Unit
            }
            14 -> {
                val view = arg0 as View
                val composeEnabled = Flags.composeEnabled.value
                val node = owner as ViewNode
                // Needs the flag and a class name containing "AndroidComposeView", matched
                // case-sensitively. This branch returns a ViewInfo, or null when there is no root
                // getter or its result is not a LayoutRoot. Any other view gets a
                // FallbackListener.
                if (composeEnabled && view.javaClass.name.contains("AndroidComposeView", false)) {
                    val attachedToWindow = view.isAttachedToWindow
                    val holder = captured as ViewLazyHolder
                    if (!attachedToWindow) {
                        holder.composeRegistry.nodesById.remove(node.id)
                    } else {
                        view.addOnAttachStateChangeListener(ViewMapCleanupListener(view, holder, node))
                    }
                    val rootGetter = Flags.rootGetter.value
                    val root = rootGetter?.invoke(view)
                    val layoutRoot = root as? LayoutRoot
                    if (layoutRoot != null) ViewInfo(layoutRoot, node, node.id, 0L) else null
                } else {
                    FallbackListener(view, node)
                }
            }
            15 -> {
                val popup = owner as PopupLayout
                // The provider is set before updatePosition so the new position uses it.
                popup.setPositionProvider(captured as PositionProvider)
                popup.updatePosition()
                PopupDisposable()
            }
            16 -> {
                val event = arg0 as EventBuilder
                event.name = "search_performed"
                val viewState = (owner as SearchViewModel).uiState.value as SearchScreenViewState
                event.put("query_text", viewState.query.annotated.text)
                // The count is sent as a string.
                event.put("result_count", (captured as SearchResultsLoaded).count.toString())
                Unit
            }
            17 -> {
                val event = arg0 as EventBuilder
                event.name = "search.value"
                event.put("searchQuery", (owner as TextValue).annotated.text)
                val configuration = (captured as SearchViewModel).configRepository.configuration
                event.put("currentLanguage", (configuration.value as MikaConfigurationResponse).locale)
                Unit
            }
            18 -> {
                val state = arg0 as ConstraintState
                state.reference((owner as ConstrainedRef).id).dimension =
                    ((captured as DimensionBlock).block as (Any?) -> Any?).invoke(state) as Dimension
                Unit
            }
            19 -> {
                val placementScope = arg0 as PlacementScope
                val measurer = owner as ConstraintMeasurer
                val measurables = captured as List<*>
                val frames = measurer.frameCache
                // The frame cache is filled only when it is empty, and reused otherwise. Widgets
                // whose companionObject is not Measurable get no frame.
                if (frames.isEmpty()) {
                    for (widget in measurer.root.children) {
                        val key = widget.companionObject
                        if (key !is Measurable) {
                            continue
                        }
                        val frame = widget.frame
                        val source = frame.widget
                        if (source != null) {
                            frame.left = source.left()
                            frame.top = source.top()
                            source.left()
                            source.top()
                            frame.copyFrom(source.frame)
                        }
                        frames.put(key, WidgetFrame(frame))
                    }
                }
                // An empty list skips the loop. The loop returns at the first measurable without a
                // frame, so the ones after it are not placed.
                val lastIndex = -1 + measurables.size
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        val next = index + 1
                        val measurable = measurables[index] as Measurable
                        val frame = frames[measurable] ?: return Unit
                        // Every transform value is unset (NaN), so the plain placement is taken.
                        val defaultTransform = Float.NaN.isNaN()
                        val placeables = measurer.placeables
                        if (defaultTransform && Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN() &&
                            Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN() &&
                            Float.NaN.isNaN() && Float.NaN.isNaN()
                        ) {
                            val x = frames[measurable]!!.left
                            val y = frames[measurable]!!.top
                            val placeable = placeables[measurable]
                            if (placeable != null) {
                                placementScope.place(placeable, packOffset(x, y))
                            }
                        } else {
                            val layer = LayerConfig(frame)
                            val x = frames[measurable]!!.left
                            val y = frames[measurable]!!.top
                            // Always 0 here, because NaN.isNaN() is true.
                            val zIndex = if (Float.NaN.isNaN()) 0.0f else Float.NaN
                            val placeable = placeables[measurable]
                            if (placeable != null) {
                                placementScope.placeWithLayer(placeable, x, y, zIndex, layer)
                            }
                        }
                        if (next > lastIndex) {
                            return Unit
                        }
                        index = next
                    }
                }
                Unit
            }
            20 -> {
                val value = (arg0 as Number).toFloat()
                (owner as (Any?) -> Any?).invoke(value)
                (captured as FloatState).setFloat(value)
                Unit
            }
            21 -> {
                val event = arg0 as EventBuilder
                event.name = "playback.error"
                val properties = event.properties()
                if (properties != null) {
                    properties.putAll((owner as PlaybackSession).trackingProperties)
                    val error = captured as PlayerError
                    properties["errorMessage"] = "Error: ${error.message} Code: ${error.code} Data: ${error.data}"
                }
                Unit
            }
            22 -> {
                val cause = arg0 as Throwable?
                val channels = captured as CallChannels
                // With a cause, the response channel is closed and the request channel cancelled,
                // both with that cause. complete runs either way, including for a null cause.
                if (cause != null) {
                    channels.responseChannel.close(cause)
                }
                if (cause != null) {
                    channels.requestChannel.cancel(cause)
                }
                (owner as CallScope).complete()
                Unit
            }
            23 -> {
                val index = (arg0 as Number).toInt()
                // The last index maps to -1. With four items, index 3 gives -1 and index 2 gives
                // 2.
                val selected = if (index != (owner as ArrayList<*>).size - 1) index else -1
                (captured as (Any?) -> Any?).invoke(selected)
                Unit
            }
            24 -> {
                val scope = arg0 as PlacementScope
                val layerBlock = (captured as BlockLayer).layerBlock
                // Placed at offset 0,0 with the captured layer block.
                scope.placeWithLayer(owner as Placeable, 0, 0, layerBlock = layerBlock)
                Unit
            }
            25 -> {
                val scope = arg0 as PlacementScope
                val layerBlock = (captured as GraphicsLayerNode).layerBlock
                scope.placeWithLayer(owner as Placeable, 0, 0, layerBlock = layerBlock)
                Unit
            }
            26 -> {
                val builder = arg0 as HttpRequestBuilder
                // The URL is taken from owner first, then the captured headers are applied.
                takeFrom(builder.url, owner as String)
                HeadersApplier(captured as Map<*, *>).invoke(builder.headers)
                Unit
            }
            27 -> {
                val builder = arg0 as GraphBuilder
                val content = LanguageSelectorContent(owner as () -> Unit, captured as Navigator, 0)
                builder.composable("language_selector", content = ComposableBlock(255099978, content, true))
                Unit
            }
            28 -> {
                val decorView = arg0 as View
                val manager = owner as WindowCallbackManager
                val isRunning = manager.isRunning
                val logger = manager.logger
                // A stopped manager wraps nothing.
                if (!isRunning) {
                    logger.debug("WindowCallbackManager stopped, skipping window wrap")
                } else {
                    val originalCallbacks = manager.originalCallbacks
                    val window = captured as Window
                    // Each window is wrapped at most once. A window already in the map returns
                    // without logging.
                    if (!originalCallbacks.containsKey(window)) {
                        var context: Context = window.context
                        var activity: Activity? = null
                        // Walks the ContextWrapper chain to find the Activity. The walk stops at
                        // the first base context that is not a wrapper.
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                activity = context
                                break
                            }
                            context = context.baseContext
                        }
                        if (activity != null) {
                            val screenName = screenNameOf(activity)
                            if (screenName != null) {
                                val callback = window.callback
                                // A null callback is replaced by a no-op delegate, while the map
                                // keeps the raw, possibly null, value.
                                val delegate = callback ?: NoOpWindowCallback()
                                // Saved before window.callback is replaced, so the previous
                                // callback stays reachable.
                                originalCallbacks[window] = window.callback
                                val recorder = manager.recorder
                                val config = manager.config

                                // Wrap the original window callback with our intercepting wrapper
                                val wrapper: WindowCallbackWrapper = if (recorder != null) {
                                    // A recorder present selects the tracking wrapper. Both
                                    // branches get their handlers from the same factory call.
                                    val handlers = (GestureHandlers.factory.value as (Any?) -> Any?).invoke(logger) as List<*>
                                    val dispatcher = manager.dispatcher
                                    TrackingWindowCallback(
                                        delegate,
                                        decorView,
                                        screenName,
                                        config,
                                        handlers,
                                        manager.logger,
                                        dispatcher,
                                        manager.recorder as InteractionRecorder?,
                                    )
                                } else {
                                    val handlers = (GestureHandlers.factory.value as (Any?) -> Any?).invoke(logger) as List<*>
                                    WindowCallbackWrapper(
                                        delegate,
                                        decorView,
                                        screenName,
                                        config,
                                        handlers,
                                        manager.logger,
                                        manager.dispatcher,
                                    )
                                }
                                window.callback = wrapper
                                logger.debug("Wrapped window callback for $screenName")
                                return Unit
                            }
                        }
                        // Also reached when an Activity is found but screenNameOf returns null.
                        logger.debug("Unable to get Activity from window context, skipping window")
                        return Unit
                    }
                }
                Unit
            }
            else -> {
                val client = arg0 as ClientHost
                val stopwatch = owner as Stopwatch
                // startTime is written only while started is false.
                if (!stopwatch.started) {
                    stopwatch.startTime = System.currentTimeMillis()
                }
                val config = captured as ClientConfig
                val requestPipeline = client.requestPipeline
                // The config pipelines are merged in before the client adds its own phases and
                // interceptors.
                requestPipeline.merge(config.requestPipeline)
                val configResponsePipeline = config.responsePipeline
                val responsePipeline = client.responsePipeline
                responsePipeline.merge(configResponsePipeline)
                val transformer = RequestTransformer(3, null)
                val requestTransformPhase = RequestPipeline.transformPhase
                requestPipeline.intercept(requestTransformPhase, transformer)
                val afterTransform = PipelinePhase("AfterTransform")
                // AfterTransform sits directly after the request transform phase and is inserted
                // before it is intercepted.
                requestPipeline.insertPhaseAfter(requestTransformPhase, afterTransform)
                requestPipeline.intercept(afterTransform, Event2(3, 5, null))
                val responseStep = Event2(3, 4, null)
                val responseTransformPhase = ResponsePipeline.transformPhase
                responsePipeline.intercept(responseTransformPhase, responseStep)
                client.intercept(ClientPhases.sendPhase, ClientInterceptor(3, 0, null))
                client.intercept(ClientPhases.monitorPhase, ClientInterceptor(3, 1, null))
                client.intercept(ClientPhases.receivePhase, ClientInterceptor(3, 2, null))
                val checkPhase = PipelinePhase("BodyTransformationCheckPostRender")
                // The check phase runs directly after the response transform phase and is inserted
                // before it is intercepted.
                responsePipeline.insertPhaseAfter(responseTransformPhase, checkPhase)
                responsePipeline.intercept(checkPhase, Event2(3, 2, null))
                Unit
            }
        }
    }
}
