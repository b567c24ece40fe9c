/*
 * Packs many unrelated one-argument callbacks into one function object: each instance carries a
 * captured state object and a kind code, and invoke picks the matching branch when the callback
 * fires. The branches cover event handlers for server, media, program, date and onboarding events,
 * drawing code for clipping, ripples and cached borders, scroll delta handling, and metadata
 * lookups for package fragments and deserialized classes. Each call reads only its argument, the
 * captured state and static helpers, so the kind given at construction fixes the behaviour for the
 * instance's lifetime. Many branches change the captured state object, so the callback is not
 * read-only.
 */
package app.lambdas

import analytics.DefaultTracker
import analytics.EventBuilder
import android.media.MediaPlayer
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDiscovery
import app1001.common.domain.model.Program
import bitmapdraw.CachedBitmapDraw
import cache.DrawCacheScope
import callbacks.ResultCallback
import clicks.ClickAction
import clipping.ClippedDrawNode
import colormath.LabColor
import colorspace.ColorSpaceList
import colorspace.ColorSpaceRef
import containers.ElementList
import containers.ElementSet
import descriptorbuilder.DescriptorBuilder
import descriptors.FragmentEntry
import descriptors.FragmentLookup
import descriptors.SourceElement
import deserialization.ClassDeserializer
import deserialization.ClassKey
import deserialized.DeserializedClass
import deserialized.DeserializedMemberScope
import discoveryevents.ContentDiscoveryEvent
import drawhelpers.DrawContextSupport
import drawing.CanvasDrawingScope
import drawing.DrawingScope
import drawing.DrawingStyle
import drawing.FillStyle
import drawing.StrokeStyle
import drawops.DrawStep
import effects.EffectScope
import emptylists.EmptyAnnotations
import epg.ProgramClickHandler
import errors.UnmatchedBranchException
import fragments.ClassProvider
import geometry.OffsetValue
import geometry.RoundedRect
import geometry.SizeMath
import graphics.AndroidBitmapImage
import graphics.BitmapConfig
import graphics.BlendColorFilter
import graphics.ColorValue
import graphics.GenericOutline
import graphics.GraphicsFactory
import graphics.PathFactory
import graphics.PathImpl
import graphics.PathShape
import graphics.RectOutline
import graphics.RoundedOutline
import input.InputEvent
import input.InputHandler
import java.time.LocalDate
import java.util.ArrayList
import java.util.concurrent.CancellationException
import jobs.JobControl
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import layout.LayoutCoordinatesRef
import lazyjava.LazyPackageFragment
import mathutil.Clamping
import mathutil.SizeConversions
import mediaevents.MediaEvent
import mediastate.MediaStateHolder
import names.ClassIdentifier
import names.QualifiedName
import navhost.NavHostRef
import navigation.Navigator
import network.NetworkType
import onboardingsteps.OnboardingSelection
import onboardingsteps.OnboardingStepState
import onboardingui.OnboardingEventSink
import packages.PackageFragmentProvider
import permissions.PermissionDenied
import permissions.PermissionDismissed
import permissions.PermissionEvent
import permissions.PermissionGranted
import permissions.PermissionResult
import reporting.ErrorReporter
import ripple.RippleDrawer
import routing.RouteBuilder
import schedule.ScheduleCallback
import scheduleactions.SelectDateAction
import scopes.TaskScope
import semantics.SemanticsReceiver
import serializerfactory.SerializerFactory
import serializers.ElementDescriptor
import server.ServerEvent
import shapes.RoundRectHelpers
import splash.SplashAudio
import splash.StartOnPrepared
import splasheffects.SplashAudioEffect
import subscriptions.SubscriptionsSerializer
import support.OutlineDrawLambda
import support.ShutdownHook
import textinput.OffsetMapper
import textinput.TextInputNode
import timber.log.Timber
import tracking.ProgramEvents
import tracking.Trackers
import typetables.TypeTable
import uinodes.BorderCache
import uinodes.BorderDraws
import uinodes.BorderNode
import uinodes.ClickableBase
import uinodes.ClickableNode
import uinodes.RoundRectBorderDraw
import uinodes.ScrollPosition
import units.DpValues
import versioning.VersionRequirementTables
import viewgroups.ViewCollector

/** Shared function object; [kind] selects the body that [invoke] runs. */
class SwitchLambda(
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The host is ignored. Only the navigator is kept, with kind 12 so that invoke runs the asset
     * navigation branch.
     */
    constructor(host: NavHostRef?, navigator: Navigator?) : this(navigator, 12)

    /**
     * Side-effect branches return Unit. The others return a value their caller uses: a string, a
     * color, a list, a draw step, a consumed scroll delta, a fragment or class or null, a mapped
     * offset, or an audio effect.
     */
    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        // Each branch casts arg and state to its own types. A mismatch throws ClassCastException,
        // and any kind outside 0..27 runs the final branch.
        return when (kind) {
            // The server event itself is ignored, and any event cancels the captured TaskScope
            // with no cause attached.
            0 -> {
                val it = arg as ServerEvent
                val viewState = state as TaskScope
                JobControl.cancel(viewState, null)
                Unit
            }
            // Stores the latest media event on the holder and replaces whatever event was stored
            // before.
            1 -> {
                val it = arg as MediaEvent
                val state = state as MediaStateHolder
                state.lastEvent = it
                Unit
            }
            // The event is ignored, and the captured state is the hook object to remove from the
            // runtime.
            2 -> {
                val it = arg as ServerEvent
                try {
                    Runtime.getRuntime().removeShutdownHook(state as ShutdownHook)
                } catch (e: IllegalStateException) {
                    // JVM is already shutting down
                }
                Unit
            }
            // Logs the program under the "EPG" label before handing it to the click handler, so
            // the log entry comes before any navigation the handler starts.
            3 -> {
                val program = arg as Program
                ProgramEvents.log("EPG", program)
                val onNavigateToDetail = state as ProgramClickHandler
                onNavigateToDetail.invoke(program)
                Unit
            }
            // Wraps the chosen date in a SelectDateAction so the schedule callback receives an
            // action rather than a bare date.
            4 -> {
                val selectedDate = arg as LocalDate
                val onDateSelected = state as ScheduleCallback
                onDateSelected.invoke(SelectDateAction(selectedDate))
                Unit
            }
            // Prints an element of the captured list, but prints "(this)" when the element is the
            // list itself, so a self-containing collection's toString does not recurse without
            // end.
            5 -> if (arg !== state as ElementList) arg.toString() else "(this)"
            // Same self-reference guard as the list branch, applied to the captured set.
            6 -> if (arg !== state as ElementSet) arg.toString() else "(this)"
            // Draws the node's content, clipped to its cached clip path only when clipping is
            // enabled, the node is attached and a path exists. Otherwise the content is drawn
            // unclipped.
            7 -> {
                val contentDrawScope = arg as DrawingScope
                val border = state as ClippedDrawNode
                val outlineCache = border.clipPath
                if (border.clipEnabled && border.attached && outlineCache != null) {
                    // The canvas is saved and the size is captured first, so the restore in the
                    // finally block removes the clip and puts back the size even if drawContent
                    // throws.
                    val drawContext = contentDrawScope.drawContext()
                    val sizeBackup = drawContext.size
                    drawContext.canvas().save()
                    try {
                        drawContext.transform().clipPath(outlineCache, 1)
                        border.drawContent(contentDrawScope)
                    } finally {
                        DrawContextSupport.restore(drawContext, sizeBackup)
                    }
                } else {
                    border.drawContent(contentDrawScope)
                }
                Unit
            }
            // Clamps the Lab components into range: lightness and alpha to 0..1, and the a and b
            // components to -0.5..0.5. For example, a = 0.7 becomes 0.5 and lightness -0.1 becomes
            // 0. It then builds a color in the oklab space and converts it into the captured color
            // space.
            8 -> {
                val it = arg as LabColor
                val red = it.lightness.let { if (it < 0f) 0f else if (it > 1f) 1f else it }
                val green = it.aComponent.let { if (it < -0.5f) -0.5f else if (it > 0.5f) 0.5f else it }
                val blue = it.bComponent.let { if (it < -0.5f) -0.5f else if (it > 0.5f) 0.5f else it }
                val alpha = it.alpha.let { if (it < 0f) 0f else if (it > 1f) 1f else it }
                val color = GraphicsFactory.color(red, green, blue, alpha, ColorSpaceList.oklab)
                val simpleBrushColorList = state as ColorSpaceRef
                val simpleBrushColor = ColorValue.convert(color, simpleBrushColorList)
                ColorValue(simpleBrushColor)
            }
            // Hands the draw scope straight to the ripple drawer and adds no drawing of its own.
            9 -> {
                val drawScope = arg as DrawingScope
                val rippleComponent = state as RippleDrawer
                rippleComponent.onDraw(drawScope)
                Unit
            }
            // Fills in an analytics event named "connection.change.type" and records the enum name
            // of the captured network type.
            10 -> {
                val it = arg as EventBuilder
                it.name = "connection.change.type"
                val networkType = state as NetworkType
                it.put("networkType", networkType.name)
                Unit
            }
            // Appends every element of the incoming list to the collector's views list and returns
            // that same list, not a copy.
            11 -> {
                val mViews = arg as ArrayList<*>
                val builder = state as ViewCollector
                val obj = builder.views
                obj.addAll(mViews)
                obj
            }
            // The asset is cast to ContentDiscovery inside the try block, so an asset of any other
            // type throws and is handled by the catch below. Nothing escapes this branch.
            12 -> {
                val asset = arg as Asset
                val navigator = state as Navigator
                try {
                    val discovery = asset as ContentDiscovery
                    val tracker = Trackers.get()
                    val event = ContentDiscoveryEvent(discovery, 1)
                    (tracker as DefaultTracker).track(event)
                    // Substitutes the discovery's page id into the "page/{pageId}" route, so id
                    // "42" navigates to "page/42".
                    val pageId = discovery.pageId
                    navigator.navigate("page/{pageId}".replace("{pageId}", pageId, false), false)
                } catch (e: Throwable) {
                    try {
                        if (e !is CancellationException) {
                            Timber.tag("runCatchingWithLog")
                            Timber.d(e, "Error: %s", e.message)
                            ErrorReporter.report(null, e)
                        }
                        Result.failure<Unit>(e)
                    } catch (e2: Throwable) {
                        ErrorReporter.report(null, e2)
                        Result.failure<Unit>(e2)
                    }
                }
                Unit
            }
            // Builds the border draw step for a node. It derives the stroke width rl in pixels
            // from the node width and density, then picks one of three drawing methods based on
            // the outline type the node's shape produces.
            13 -> {
                val cd = arg as DrawCacheScope
                val cusvtpainter = state as BorderNode
                val borderWidth = cusvtpainter.width
                val drawResult: DrawStep
                // Draws a border only when density times width is not negative and the smaller
                // side of the area is positive. An empty area or a negative width falls through to
                // the content-only step at the end.
                if (cd.density * borderWidth >= 0f &&
                    SizeMath.minDimension(cd.cacheParams.size) > 0f
                ) {
                    // A width equal to 0 dp still draws 1 px. Otherwise the width is converted to
                    // pixels and rounded up, so 0.3 dp at density 2 gives ceil(0.6) = 1.
                    val validatedMargin = if (DpValues.equal(cusvtpainter.width, 0f)) 1.0f
                    else ceil(cd.density * cusvtpainter.width)
                    val minDimension = SizeMath.minDimension(cd.cacheParams.size)
                    // The stroke is capped at half the smaller side, rounded up. Example: density
                    // 2, width 1 dp, size 100x40 gives rl = min(2, ceil(20)) = 2.
                    val rl = min(validatedMargin, ceil(minDimension / 2f))
                    val rightDxy = rl / 2f
                    // Packs rl/2 into both 32-bit halves as float bits, giving an offset of (rl/2,
                    // rl/2). With rl = 2 that is (1, 1).
                    val rightRadius = (rightDxy.toRawBits().toLong() shl 32) or (rightDxy.toRawBits().toLong() and 0xFFFFFFFFL)
                    // The size packs width in the high 32 bits and height in the low 32 bits.
                    // These give the inner extent (width - rl, height - rl), for example 98x38 for
                    // a 100x40 area with rl = 2, packed the same way.
                    val leftDx = Float.fromBits((cd.cacheParams.size shr 32).toInt()) - rl
                    val leftDy = Float.fromBits((cd.cacheParams.size and 0xFFFFFFFFL).toInt()) - rl
                    val leftRadius = (leftDx.toRawBits().toLong() shl 32) or (leftDy.toRawBits().toLong() and 0xFFFFFFFFL)
                    val strokeDiameter = rl * 2f
                    // True when a stroke of twice rl would be wider than the smaller side. Each
                    // outline branch then switches to a filled or unhollowed drawing.
                    val isArcRadiusGreaterThanHalfSize = strokeDiameter > SizeMath.minDimension(cd.cacheParams.size)
                    val outline = cusvtpainter.shape.createOutline(cd.cacheParams.size, cd.cacheParams.layoutDirection, cd)
                    drawResult = when (outline) {
                        is GenericOutline -> {
                            val image = cusvtpainter.brush
                            if (isArcRadiusGreaterThanHalfSize) {
                                cd.onDraw(OutlineDrawLambda(14, outline, image))
                            } else {
                                val bitmapConfig: Int
                                val blendAndroidColor: BlendColorFilter?
                                if (image != null) {
                                    blendAndroidColor = BlendColorFilter(ColorValue.copyWithAlpha(1.0f, image.color), 5)
                                    bitmapConfig = 1
                                } else {
                                    bitmapConfig = 0
                                    blendAndroidColor = null
                                }
                                val outlineShapePath = outline.path
                                val outlinePath = outlineShapePath.bounds()
                                // The BorderCache and its border path are created lazily on first
                                // use and then reused on later draws. The path is reset before
                                // each rebuild, so no segments from a previous size remain.
                                if (cusvtpainter.cache == null) {
                                    cusvtpainter.cache = BorderCache()
                                }
                                val pathCache = cusvtpainter.cache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.create()
                                    pathCache.borderPath = borderPath
                                }
                                val pathImpl = borderPath
                                pathImpl.reset()
                                PathShape.addRect(borderPath, outlinePath)
                                // Combines the bounding rectangle with the outline path using
                                // operation 0 and stores the result back into the cached border
                                // path.
                                pathImpl.combine(pathImpl, outlineShapePath, 0)

                                val edgeValueOut = Ref.ObjectRef<Any?>()
                                val left = outlinePath.left
                                val top = outlinePath.top
                                // Packs the bounds size rounded up to whole pixels, width high and
                                // height low. Bounds from x = 0.5 to 100.2 give a width of
                                // ceil(99.7) = 100.
                                val rightInt = ceil(outlinePath.right - left).toInt()
                                val leftInt = ceil(outlinePath.bottom - top).toInt()
                                val outlineCacheMetrics = (rightInt.toLong() shl 32) or (leftInt.toLong() and 0xFFFFFFFFL)
                                val tmpPathWithObject = cusvtpainter.cache!!
                                var bitmap = tmpPathWithObject.imageBitmap
                                var canvas = tmpPathWithObject.canvas
                                val currentConfig = if (bitmap != null) {
                                    BitmapConfig(bitmap.config())
                                } else {
                                    null
                                }
                                val configMatches: Boolean
                                // When the cached bitmap's config is the same as config 0, it
                                // counts as matching. Otherwise it matches only if it equals the
                                // config chosen above, and a missing bitmap never matches.
                                if (if (currentConfig == null) true else !BitmapConfig.same(currentConfig.value, 0)) {
                                    val existingConfig = if (bitmap != null) {
                                        BitmapConfig(bitmap.config())
                                    } else {
                                        null
                                    }
                                    configMatches = existingConfig != null && bitmapConfig == existingConfig.value
                                } else {
                                    configMatches = true
                                }
                                // The cached bitmap is reused only if it is large enough and has a compatible config
                                var needsNewBitmap = true
                                // The old bitmap is kept only when the requested size fits inside
                                // its width and height and its config matches. Otherwise a new
                                // bitmap and canvas sized to the rounded bounds replace both cache
                                // entries.
                                if (bitmap != null && canvas != null) {
                                    val sizeWidth = Float.fromBits((cd.cacheParams.size shr 32).toInt())
                                    val androidBitmap = bitmap.bitmap
                                    if (!(sizeWidth > androidBitmap.width) &&
                                        !(Float.fromBits((cd.cacheParams.size and 0xFFFFFFFFL).toInt()) > androidBitmap.height) &&
                                        configMatches
                                    ) {
                                        needsNewBitmap = false
                                    }
                                }
                                if (needsNewBitmap) {
                                    val newBitmap = GraphicsFactory.createBitmap(
                                        (outlineCacheMetrics shr 32).toInt(),
                                        (outlineCacheMetrics and 0xFFFFFFFFL).toInt(),
                                        bitmapConfig
                                    )
                                    bitmap = newBitmap
                                    tmpPathWithObject.imageBitmap = bitmap
                                    canvas = GraphicsFactory.canvasFor(newBitmap)
                                    tmpPathWithObject.canvas = canvas
                                }
                                val targetCanvas = canvas!!
                                // The cached drawing scope is created once and retargeted for each
                                // render. Its density, layout direction, canvas and size are saved
                                // here and written back after drawing.
                                var androidPath = tmpPathWithObject.drawScope
                                if (androidPath == null) {
                                    androidPath = CanvasDrawingScope()
                                    tmpPathWithObject.drawScope = androidPath
                                }
                                val parameter = SizeConversions.toSize(outlineCacheMetrics)
                                val layoutDirection = cd.cacheParams.layoutDirection

                                val drawParams = androidPath.drawParams
                                val oldDensity = drawParams.density
                                val oldLayoutDirection = drawParams.layoutDirection
                                val oldCanvas = drawParams.canvas
                                val oldSize = drawParams.size

                                drawParams.density = cd
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = targetCanvas
                                drawParams.size = parameter

                                targetCanvas.save()

                                // Fills the whole target area with black before the border path is
                                // drawn on top.
                                DrawingScope.drawRectDefault(androidPath, ColorValue.black, parameter, 0f, null, 0, 58)

                                // Translates by the negative bounds origin, so the outline's
                                // top-left corner lands at the bitmap's (0, 0). The finally block
                                // translates back.
                                val translateX = -left
                                val translateY = -top
                                val drawContext = androidPath.context
                                (drawContext.transform as DrawStep).translate(translateX, translateY)

                                try {
                                    // Strokes the outline path with width strokeDiameter, twice
                                    // rl, using the node's brush.
                                    DrawingScope.drawPathDefault(
                                        androidPath,
                                        outline.path,
                                        image,
                                        0f,
                                        StrokeStyle(0, 0, strokeDiameter, 0f, 30),
                                        52
                                    )

                                    // The scale factors are (width + 1) / width and (height + 1) /
                                    // height around the center. A 100 px wide area scales by 1.01,
                                    // which adds one pixel across. The canvas state and size are
                                    // restored in the inner finally.
                                    val weightedCenterX =
                                        (Float.fromBits((androidPath.size shr 32).toInt()) + 1f) /
                                            Float.fromBits((androidPath.size shr 32).toInt())
                                    val weightedCenterY =
                                        (Float.fromBits((androidPath.size and 0xFFFFFFFFL).toInt()) + 1f) /
                                            Float.fromBits((androidPath.size and 0xFFFFFFFFL).toInt())
                                    val center = androidPath.center()
                                    val savedSize = drawContext.size
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as DrawStep).scale(weightedCenterX, weightedCenterY, center)
                                        DrawingScope.drawPathDefault(androidPath, borderPath, image, 0f, null, 28)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(savedSize)
                                    }
                                } finally {
                                    (drawContext.transform as DrawStep).translate(-translateX, -translateY)
                                }
                                targetCanvas.restore()

                                drawParams.density = oldDensity
                                drawParams.layoutDirection = oldLayoutDirection
                                drawParams.canvas = oldCanvas
                                drawParams.size = oldSize

                                (bitmap as AndroidBitmapImage).bitmap.prepareToDraw()
                                edgeValueOut.element = bitmap

                                // The draw step receives the bounds, the bitmap ref, the packed
                                // pixel size and the optional tint filter, and draws the cached
                                // bitmap instead of the path.
                                cd.onDraw(
                                    CachedBitmapDraw(
                                        outlinePath,
                                        edgeValueOut,
                                        outlineCacheMetrics,
                                        blendAndroidColor
                                    )
                                )
                            }
                        }
                        is RoundedOutline -> {
                            // Rounded outlines with a simple round rect go to a dedicated draw
                            // step that is given rl, its half and the packed offset and inner
                            // size. Other round rects are drawn from a path.
                            val image = cusvtpainter.brush
                            val rr = outline.roundRect
                            if (RoundRectHelpers.isSimple(rr)) {
                                val roundRectEdgeValue = StrokeStyle(0, 0, rl, 0f, 30)
                                val bl = rr.topLeftRadius
                                cd.onDraw(
                                    RoundRectBorderDraw(
                                        isArcRadiusGreaterThanHalfSize,
                                        image,
                                        bl,
                                        rightDxy,
                                        rl,
                                        rightRadius,
                                        leftRadius,
                                        roundRectEdgeValue
                                    )
                                )
                            } else {
                                // Reuses the cached border path, the same as the generic branch,
                                // and rebuilds it from the outer round rect on every call.
                                if (cusvtpainter.cache == null) {
                                    cusvtpainter.cache = BorderCache()
                                }
                                val pathCache = cusvtpainter.cache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.create()
                                    pathCache.borderPath = borderPath
                                }
                                val path = borderPath
                                path.reset()
                                PathShape.addRoundRect(path, rr)
                                // Unless the stroke is too thick, adds an inner round rect
                                // spanning rl to width - rl and rl to height - rl, with corner
                                // radii reduced by rl. It is combined into the path with operation
                                // 0. A thick stroke leaves only the outer shape.
                                if (!isArcRadiusGreaterThanHalfSize) {
                                    val detourPath = PathFactory.create()
                                    val innerRight = rr.width() - rl
                                    val innerBottom = rr.height() - rl
                                    val topLeftInner = RoundRectHelpers.shrinkRadius(rl, rr.topLeftRadius)
                                    val topRightInner = RoundRectHelpers.shrinkRadius(rl, rr.topRightRadius)
                                    val bottomLeftInner = RoundRectHelpers.shrinkRadius(rl, rr.bottomLeftRadius)
                                    val bottomRightInner = RoundRectHelpers.shrinkRadius(rl, rr.bottomRightRadius)
                                    PathShape.addRoundRect(
                                        detourPath,
                                        RoundedRect(
                                            rl,
                                            rl,
                                            innerRight,
                                            innerBottom,
                                            topLeftInner,
                                            topRightInner,
                                            bottomRightInner,
                                            bottomLeftInner
                                        )
                                    )
                                    path.combine(path, detourPath, 0)
                                }
                                cd.onDraw(OutlineDrawLambda(15, path, image))
                            }
                        }
                        else -> {
                            // Any outline that is not generic, rounded or a plain rectangle throws
                            // UnmatchedBranchException.
                            if (outline !is RectOutline) {
                                throw UnmatchedBranchException()
                            }
                            val image = cusvtpainter.brush
                            // A thick stroke fills from (0, 0) over the full size. Otherwise a
                            // stroke of width rl runs from (rl/2, rl/2) over (width - rl, height -
                            // rl), so a stroke centered on that rectangle stays inside the bounds.
                            // For rl = 2 on 100x40 the values are (1, 1) and 98x38.
                            val roundRect = if (isArcRadiusGreaterThanHalfSize)
                                0L
                            else
                                rightRadius

                            val arcRadiusSize = if (isArcRadiusGreaterThanHalfSize)
                                cd.cacheParams.size
                            else
                                leftRadius
                            val roundRectEdgeValue: DrawingStyle =
                                if (isArcRadiusGreaterThanHalfSize) FillStyle.instance else StrokeStyle(
                                    0,
                                    0,
                                    rl,
                                    0f,
                                    30
                                )
                            cd.onDraw(
                                io.ktor.utils.io.h_2(
                                    image,
                                    roundRectEdgeValue,
                                    2,
                                    roundRect,
                                    arcRadiusSize
                                )
                            )
                        }
                    }
                } else {
                    // Used when there is no positive area or the width is negative; only the step
                    // shared in BorderDraws is drawn.
                    drawResult = cd.onDraw(BorderDraws.contentOnly)
                }
                drawResult
            }
            // The click position is ignored, and onClick runs only while the node is enabled.
            14 -> {
                val it = arg as OffsetValue
                val rhubarbLifecycleObserver: ClickableBase = state as ClickableNode
                if (rhubarbLifecycleObserver.enabled) {
                    rhubarbLifecycleObserver.onClick.invoke()
                }
                Unit
            }
            // Applies a scroll delta to an integer position and carries the fraction forward in
            // the accumulator. Example: current 10, delta 2.3, accumulator 0.4 gives 12.7, which
            // stores 13 and leaves -0.3.
            15 -> {
                val offsetPx = (arg as Number).toFloat()
                val dragGestureDetector = state as ScrollPosition
                val toBeConsumed =
                    dragGestureDetector.current() + offsetPx + dragGestureDetector.accumulator
                // Clamps to 0..maxValue. When clamping happens, only the delta actually applied is
                // returned. For example, at 98 with max 100, a delta of 5 returns 2. An unclamped
                // move returns the full incoming delta.
                val consumed =
                    Clamping.clamp(toBeConsumed, 0.0f, dragGestureDetector.maxValue.intValue().toFloat())
                val changed = toBeConsumed != consumed
                val consumedDelta = consumed - dragGestureDetector.current()
                val rounded = Math.round(consumedDelta)
                dragGestureDetector.valueState.setIntValue(dragGestureDetector.current() + rounded)
                dragGestureDetector.accumulator = consumedDelta - rounded
                if (changed) consumedDelta else offsetPx
            }
            // The handler processes the event first, and then the optional listener receives the
            // same event.
            16 -> {
                val event = arg as InputEvent
                val keyInputController = state as InputHandler

                keyInputController.handle(event)

                val listener = keyInputController.onEvent
                if (listener != null) {
                    (listener as Function1<Any?, Any?>).invoke(event)
                }
                Unit
            }
            // Looks up a package fragment by qualified name. When one is found, it is initialized
            // with the provider's components before being returned, and null is returned when none
            // exists.
            17 -> {
                val fqName = arg as QualifiedName
                val lazyJavaPackageFragmentProvider = state as PackageFragmentProvider
                val fragment = lazyJavaPackageFragmentProvider.findFragment(fqName)
                if (fragment != null) {
                    fragment.initialize(lazyJavaPackageFragmentProvider.components)
                }
                fragment
            }
            // Resolves a class for a key. The fragment providers are searched first, and the first
            // non-null result is returned at once from invoke. Skipped ids and ids without class
            // data give null.
            18 -> {
                val key = arg as ClassKey
                val vararg = state as ClassDeserializer
                val javaPackage = vararg.components
                val classId = key.classId

                for (fragment in javaPackage.fragmentProviders) {
                    val klass = (fragment as ClassProvider).findClass(classId)
                    if (klass != null) {
                        return klass
                    }
                }

                if (classId in ClassDeserializer.skippedClassIds) {
                    return null
                }
                val klass = key.classData ?: javaPackage.classDataFinder.findClassData(classId) ?: return null
                val outerClassId = classId.outerClassId()
                val metadataVersion = klass.metadataVersion
                val nameResolver = klass.nameResolver
                val classProto = klass.classProto
                // A top-level class needs a package fragment for its package. The fragment must
                // either be something other than a LazyPackageFragment or have member class names
                // that include the short name, or the result is null.
                val localClass = if (outerClassId == null) {
                    val fqName = classId.packageName()
                    val subPackage = FragmentLookup.fragmentsFor(javaPackage.packageFragmentProvider, fqName)
                        .firstOrNull {
                            val entry = it as FragmentEntry
                            entry !is LazyPackageFragment ||
                                entry.memberScope().classNames().contains(classId.shortName())
                        } as FragmentEntry? ?: return null
                    // Builds a new deserialization context from the fragment, the name resolver,
                    // the proto's type table and version requirements, and the metadata version.
                    val typeParameterResolver = TypeTable(classProto.typeTable)
                    javaPackage.createContext(
                        subPackage,
                        nameResolver,
                        typeParameterResolver,
                        VersionRequirementTables.create(classProto.versionRequirementTable),
                        metadataVersion,
                        null
                    )
                } else {
                    // A nested class first deserializes its outer class through the same
                    // deserializer. The outer class must list the simple name among its member
                    // classes, and the nested class reuses the outer class's context.
                    val builtinsClass = vararg.deserializeClass(outerClassId, null) as? DeserializedClass ?: return null
                    val simpleName = classId.shortName()
                    if (!builtinsClass.memberScope().classNames().contains(simpleName)) {
                        return null
                    }
                    builtinsClass.context
                }
                DeserializedClass(
                    localClass,
                    classProto,
                    nameResolver,
                    metadataVersion,
                    klass.sourceElement
                )
            }
            // Ignores both the class identifier and the fragment and returns the shared empty
            // source element.
            19 -> {
                val it = arg as ClassIdentifier
                val lazyClassMemberScope = state as LazyPackageFragment
                SourceElement.empty
            }
            // Wraps the selected string in an OnboardingSelection before passing it to the event
            // sink.
            20 -> {
                val it = arg as String
                val callback = state as OnboardingEventSink
                callback.invoke(OnboardingSelection(it))
                Unit
            }
            // Fills in an "onboarding_clicked" event whose step number is read from the captured
            // step state.
            21 -> {
                val it = arg as EventBuilder
                it.name = "onboarding_clicked"
                val step = state as OnboardingStepState
                it.put("onboarding_step_number", (step as OnboardingSelection).value)
                Unit
            }
            // A dismissal reports false with no tracking. Granted and denied are matched by
            // equality with their single instances, tracked, and report true or false. Any other
            // result reports nothing.
            22 -> {
                val notificationOptIn = arg as PermissionResult
                val hasRequestedNotifications = state as ResultCallback
                when {
                    notificationOptIn is PermissionDismissed -> {
                        hasRequestedNotifications.invoke(false)
                    }
                    notificationOptIn == PermissionGranted.instance -> {
                        (Trackers.get() as DefaultTracker).track(PermissionEvent.granted)
                        hasRequestedNotifications.invoke(true)
                    }
                    notificationOptIn == PermissionDenied.instance -> {
                        (Trackers.get() as DefaultTracker).track(PermissionEvent.denied)
                        hasRequestedNotifications.invoke(false)
                    }
                }
                Unit
            }
            // The semantics receiver is ignored, and the captured click action runs once.
            23 -> {
                val it = arg as SemanticsReceiver
                val onClickComponent = state as ClickAction
                onClickComponent.invoke()
                Unit
            }
            // Stores the new layout coordinates on the controller. Only while a layout is awaited
            // does it compare the current bounds with the previous ones, mark a change and refresh
            // the toolbar. The flag is cleared either way.
            24 -> {
                val node = arg as LayoutCoordinatesRef
                val modifier = state as TextInputNode
                val controller = modifier.controller
                controller.layoutCoordinates = node
                if (controller.awaitingLayout) {
                    val bounds = controller.currentBounds()
                    if (bounds != null && !controller.sameBounds(bounds, controller.previousBounds)) {
                        controller.boundsChanged = true
                        controller.refreshToolbar()
                    }
                }
                controller.awaitingLayout = false
                Unit
            }
            // Maps the packed offset from the mapper's source to its target and wraps the result
            // in an OffsetValue.
            25 -> {
                val offset = (arg as OffsetValue).packed
                val cardPreview = state as OffsetMapper
                val newCardPreview = OffsetMapper.map(cardPreview, cardPreview.source, offset, cardPreview.target)
                OffsetValue(newCardPreview)
            }
            // Adds one element named "subscriptions" whose descriptor is a list of the
            // serializer's item type, with no annotations.
            26 -> {
                val builder = arg as DescriptorBuilder
                val content = SerializerFactory.listOf((state as SubscriptionsSerializer).itemSerializer)

                builder.element("subscriptions", content.descriptor, EmptyAnnotations.instance, false)
                Unit
            }
            // Appends the handler to the builder's list and sets cachedHandler to null after every
            // add, so any value built from the earlier list is dropped.
            27 -> {
                val builder = arg as RouteBuilder
                val composable = state as Function3<*, *, *, *>
                builder.handlers.add(composable)
                builder.cachedHandler = null
                Unit
            }
            else -> { // 28
                // Creates a MediaPlayer, sets the splash source and prepares it asynchronously. If
                // setup fails, the inner block releases the player and rethrows, and the outer
                // block captures the error.
                val scope = arg as EffectScope
                val field = state as SplashAudio
                val mediaPlayer = runCatching {
                    MediaPlayer().apply {
                        runCatching {
                            setDataSource(field.source)
                            setOnPreparedListener(StartOnPrepared())
                            prepareAsync()
                        }.onFailure { release() }.getOrThrow()
                    }
                }
                // A setup failure is logged as a warning, and the effect is then built with a null
                // player instead of throwing.
                mediaPlayer.exceptionOrNull()?.let { exception ->
                    Timber.w(exception, "Failed to initialize splash audio")
                }
                SplashAudioEffect(scope, mediaPlayer.getOrNull())
            }
        }
    }
}
