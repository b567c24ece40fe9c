/*
 * Bundles several unrelated roles into one class whose untyped fields are filled differently by
 * each constructor: autocapture tracking, setup options, profile installation, a per-content-type
 * media source factory cache, and drag-to-fling scroll handling. Each method casts the fields to
 * the types one particular constructor stored, so it only works on instances built by that
 * constructor. On the scroll path, applyVelocity feeds two per-axis velocity trackers.
 * performFling drains queued samples through reduceValues, runs the scroll via runScroll with a
 * FlingStep, then computes a velocity and launches a FlingJob. getMediaSourceFactory creates a
 * factory once per content type and caches it.
 */
package media

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import anim.AnimationSpecs
import async.Coroutines
import async.ScopedJob
import autocapture.AutocaptureOptions
import autocapture.AutocaptureState
import capture.TrackingRunnable
import channels.ChannelFactory
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import common.Holder
import config.SessionProvider
import core.CoreDefaults
import extract.ExtractorOptions
import flow.ChannelSource
import geometry.Vectors
import helpers.DeliverResultTask
import helpers.ReflectiveSupplier
import input.InputHandler
import logging.Logger
import policy.ErrorPolicy
import profile.ProfileCallback
import profile.ProfileVersions
import queues.BufferedQueue
import scroll.FlingJob
import scroll.FlingStep
import scroll.FloatChecks
import scroll.Orientation
import scroll.QueueDrain
import scroll.ReleaseWaiter
import scroll.ScrollBlock
import scroll.ScrollHost
import scroll.ScrollTarget
import scroll.ScrollingLogic
import scroll.VelocitySample
import sequences.SequenceBuilders
import setup.SetupOptions
import shared.DualState
import source.SourceProvider
import startup.UndispatchedStarter
import text.ParserFactory
import tracking.AxisVelocityTracker
import ui.ScrollContext
import util.SystemDefaults
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Every field is typed Any? and means something different per constructor, so a maintainer must
 * check which constructor built an instance before reading a field.
 */
class PlayerAnalyticsEvent {

    /**
     * Holds a Holder, the application context, an Executor, a SourceProvider or a ScrollingLogic;
     * deliverResult casts it to Executor and computeDistance to ScrollingLogic.
     */
    @JvmField
    val base: Any?

    @JvmField
    val delegate: Any?

    @JvmField
    var state: Any? = null

    /**
     * Holds the logger, the profile file or the InputHandler, depending on the constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * In the scroll constructor this is the queue that reduceValues drains as a BufferedQueue; in
     * the media constructor it is read back as an optional ParserFactory.
     */
    @JvmField
    var channel: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * In the scroll constructor a DualState whose first and second halves are the x and y
     * AxisVelocityTrackers; getMediaSourceFactory reads it as an optional ErrorPolicy.
     */
    @JvmField
    var tracker: Any? = null

    /**
     * Passed to each media factory through setEnabled, and raised by runScroll for as long as a
     * scroll block runs.
     */
    @JvmField
    var active: Boolean = false

    /**
     * Stores a main-looper Handler in extra and a TrackingRunnable bound to this instance, next to
     * an empty insertion-ordered map in channel.
     */
    constructor(holder: Holder, options: AutocaptureOptions, autocaptureState: AutocaptureState, logger: Logger) {
        base = holder
        delegate = options
        state = autocaptureState
        target = logger
        channel = LinkedHashMap<Any, Any>()
        extra = Handler(Looper.getMainLooper())
        tracker = TrackingRunnable(this, 0)
    }

    constructor(context: Context, options: SetupOptions) {
        base = context.applicationContext
        delegate = options
        channel = ImmutableList.of<Any>()
        extra = CoreDefaults.DEFAULT
        tracker = SystemDefaults.DEFAULT
    }

    /**
     * The asset manager argument is not stored; openAsset takes its own manager instead.
     */
    constructor(manager: AssetManager, executor: Executor, callback: ProfileCallback, name: String, file: File) {
        active = false
        base = executor
        delegate = callback
        channel = name
        target = file
        // Maps the running SDK to a profile version, for example SDK 29 gives FOR_API_28, SDK 33
        // gives FOR_API_31 and SDK 25 gives null.
        val sdk = Build.VERSION.SDK_INT
        // Profile version for the running platform; null where none is supported.
        val version: ByteArray? = if (sdk >= 31) {
            ProfileVersions.FOR_API_31
        } else {
            when (sdk) {
                26 -> ProfileVersions.FOR_API_26
                27 -> ProfileVersions.FOR_API_27
                28, 29, 30 -> ProfileVersions.FOR_API_28
                else -> null
            }
        }
        state = version
    }

    /**
     * The two empty maps form a two-level cache for getMediaSourceFactory: delegate holds
     * suppliers and state holds built factories, both keyed by content type.
     */
    constructor(provider: SourceProvider, extractorOptions: ExtractorOptions) {
        base = provider
        channel = extractorOptions
        delegate = HashMap<Any, Any>()
        state = HashMap<Any, Any>()
        active = true
    }

    constructor(logic: ScrollingLogic, scrollContext: ScrollContext, holder: Holder, inputHandler: InputHandler) {
        base = logic
        delegate = scrollContext
        state = holder
        target = inputHandler
        // The channel is created with capacity Int.MAX_VALUE, and reduceValues drains it.
        channel = ChannelFactory.create(Int.MAX_VALUE)
        tracker = DualState(14)
    }

    companion object {
        /**
         * Maps a delta through the host's scrolling logic and back to a float.
         */
        @JvmStatic
        fun computeDistance(owner: PlayerAnalyticsEvent, host: ScrollHost, position: Float): Float {

            val projector = (owner.base as ScrollingLogic)
            val world = projector.adjustDelta(position)
            val pt = projector.toOffset(world)
            val hostLogic = host.logic
            // The converted offset is dispatched through the host's own logic and scope, and the
            // returned value is mapped back through this instance's projector.
            val nworld = ScrollingLogic.dispatchScroll(hostLogic, hostLogic.scope, pt, 1)
            val m = projector.adjustOffset(nworld)
            return projector.toFloat(m)
        }

        /**
         * Performs the fling after a drag and then launches the fling with the tracked velocity.
         */
        @JvmStatic
        suspend fun performFling(owner: PlayerAnalyticsEvent, projector: ScrollingLogic, sqReleaseVelocity: VelocitySample, displacement: Float, fallback: Float) {
            val ref = Ref.ObjectRef<VelocitySample>()
            ref.element = sqReleaseVelocity
            // The release sample is recorded first; any samples still queued are then recorded too
            // and summed into ref, so the fling covers all pending movement.
            owner.applyVelocity(ref.element)
            reduceValues(owner.channel as BufferedQueue)?.let { v ->
                owner.applyVelocity(v)
                ref.element = ref.element.plus(v)
            }

            val offset = Ref.FloatRef()
            offset.element = projector.toFloat(projector.adjustOffset(ref.element.delta))
            // When the combined offset is negligible, the method returns before any scroll runs or
            // any fling is launched.
            if (FloatChecks.isNegligible(offset.element)) {
                return
            }

            val spec = Ref.ObjectRef<Any?>()
            spec.element = AnimationSpecs.create(30, 0f, 0f)
            owner.runScroll(projector, FlingStep(offset, spec, ref, displacement, owner, fallback, projector, null))

            val trackers = owner.tracker as DualState
            // Both trackers are queried with Float.MAX_VALUE as the limit, and the two axis
            // velocities are packed into one Long.
            var velocity = Vectors.pack(
                (trackers.first as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.second as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
            )
            // Example: with offset 250 and fallback 2, 250/100 is 2.5, min gives 2, and if
            // adjustDelta keeps the sign 1 unchanged the velocity is 1*2*1000 = 2000 on the scroll
            // axis.
            if (velocity == 0L) {
                // No tracked velocity: derive one from the remaining offset.
                val absolutePosition = abs(offset.element) / 100
                val flingVelocity = projector.adjustDelta(offset.element.sign) * min(absolutePosition, fallback) * 1000
                velocity = when {
                    flingVelocity == 0f -> 0L
                    projector.orientation == Orientation.Horizontal -> Vectors.pack(flingVelocity, 0f)
                    else -> Vectors.pack(0f, flingVelocity)
                }
            }
            // state must hold a Holder whose value is a ScrollTarget. The fling is launched in the
            // host's scope and is not awaited here.
            val scrollTarget = (owner.state as Holder).value as ScrollTarget
            Coroutines.launch(scrollTarget.host.launchScope(), block = FlingJob(scrollTarget, velocity, null))
        }

        /**
         * Waits up to [timeout] for a further release velocity and applies it.
         *
         * @return Whether the new velocity leaves a non-negligible offset.
         */
        @JvmStatic
        suspend fun hasFlingVelocity(owner: PlayerAnalyticsEvent, sqReleaseVelocity: Ref.ObjectRef<VelocitySample>, offset: Ref.FloatRef, projector: ScrollingLogic, time: Ref.ObjectRef<Any?>, timeout: Long): Boolean {
            // A negative timeout returns false without waiting at all.
            if (timeout < 0L) {
                return false
            }

            // withTimeoutOrNull yields null when no further velocity arrives in time, which makes
            // the method return false.
            val newReleaseVelocity = Coroutines.withTimeoutOrNull(timeout, ReleaseWaiter(owner, null)) as VelocitySample?

            newReleaseVelocity?.let {
                // The new sample takes the fresh delta and uptime but keeps the consumed value of
                // the sample it replaces.
                val consumed = sqReleaseVelocity.element.consumed
                sqReleaseVelocity.element = VelocitySample(it.delta, it.uptime, consumed)
                offset.element = projector.toFloat(projector.adjustOffset(it.delta))
                // A fresh animation spec is written into the caller's ref, and the new sample is
                // fed to the trackers.
                time.element = AnimationSpecs.create(30, 0f, 0f)
                owner.applyVelocity(it)
                return !FloatChecks.isNegligible(offset.element)
            }
            return false
        }

        /**
         * Drains the queued samples and combines them into one, or returns null when none are queued.
         */
        @JvmStatic
        fun reduceValues(queue: BufferedQueue): VelocitySample? {
            val source = ChannelSource(queue, 2)
            var reduce: VelocitySample? = null
            // The first drained sample starts the sum, and later ones are added with plus, so
            // samples a, b and c give (a+b)+c; an empty queue returns null.
            SequenceBuilders.iterator(QueueDrain(source, null)).forEach { next ->
                val sample = next as VelocitySample
                reduce = reduce?.let {
                    it.plus(sample)
                } ?: sample
            }
            return reduce
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getMediaSourceFactory(contentType: Int): SourceFactory {
        // A factory already built for this content type is returned as is, without being
        // configured again.
        val factories = state as HashMap<Int, SourceFactory>
        val cached = factories[contentType]
        if (cached != null) {
            return cached
        }
        val suppliers = delegate as HashMap<Int, Supplier<*>>
        var supplier = suppliers[contentType]
        // A supplier is created only on the first request for a content type and kept in delegate
        // for later calls.
        if (supplier == null) {
            val extractors = target as DualState
            supplier = when (contentType) {
                0 -> FactorySupplier(DashMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java), extractors, 0)
                1 -> FactorySupplier(SsMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java), extractors, 1)
                2 -> FactorySupplier(HlsMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java), extractors, 2)
                // RTSP support is loaded by name through reflection, so Class.forName throws
                // ClassNotFoundException when that class is absent.
                3 -> ReflectiveSupplier(
                    Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                        .asSubclass(SourceFactory::class.java),
                    6
                )
                // Content type 4 builds its supplier around this instance itself.
                4 -> FactorySupplier(this, extractors, 3)
                else -> throw IllegalArgumentException("Unrecognized contentType: $contentType")
            }
            suppliers[contentType] = supplier
        }
        // A new factory gets the optional session provider and error policy, the parser factory
        // and the enabled flag, is prepared, and is then cached in state.
        val factory = supplier.get() as SourceFactory
        val sessionProvider = extra as SessionProvider?
        if (sessionProvider != null) {
            factory.setSessionProvider(sessionProvider)
        }
        val errorPolicy = tracker as ErrorPolicy?
        if (errorPolicy != null) {
            factory.setErrorPolicy(errorPolicy)
        }
        factory.setParserFactory(channel as ParserFactory?)
        factory.setEnabled(active)
        factory.prepare()
        factories[contentType] = factory
        return factory
    }

    /**
     * Returns null when the asset cannot be opened as a file descriptor; any other IOException
     * propagates to the caller.
     */
    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, path: String): FileInputStream? {
        var stream: FileInputStream?
        try {
            stream = manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // A "compressed" message is the only case that notifies the ProfileCallback held in
            // delegate, and the method returns null either way.
            if (message != null && message.contains("compressed")) {
                (delegate as ProfileCallback).onCompressedAsset()
            }
            stream = null
        }
        return stream
    }

    /**
     * Builds a DeliverResultTask and runs it on the Executor held in base, so it works only on
     * instances from the profile constructor.
     */
    fun deliverResult(code: Int, data: Serializable?) {
        val task = DeliverResultTask(this, code, data, 2)
        (base as Executor).execute(task)
    }

    /**
     * Feeds the x and y halves of one sample to their own trackers, both with the sample's uptime.
     */
    fun applyVelocity(sample: VelocitySample) {
        val uptime = sample.uptime
        val trackers = tracker as DualState
        val delta = sample.delta
        // The packed delta holds x in the high and y in the low 32 bits.
        val x = Float.fromBits((delta shr 32).toInt())
        (trackers.first as AxisVelocityTracker).addDataPoint(x, uptime)
        // The low 32 bits are masked off and read as the y float.
        val y = Float.fromBits((delta and 0xffffffffL).toInt())
        (trackers.second as AxisVelocityTracker).addDataPoint(y, uptime)
    }

    suspend fun runScroll(logic: ScrollingLogic, step: FlingStep) {
        // active marks a scroll in progress for the whole time the ScrollBlock runs.
        active = true
        val block = ScrollBlock(logic, step, null)
        // Runs the block in a scope bound to the caller and waits for it to finish.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val scope = ScopedJob(continuation.context, continuation, 0)
            // The block starts undispatched in a scope tied to the caller's continuation, so the
            // caller resumes only after the block finishes.
            UndispatchedStarter.startOrReturn(scope, scope, block)
        }
        // Cleared once the block completes, so later calls see no scroll in progress.
        active = false
    }
}
