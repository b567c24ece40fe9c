/*
 * Hosts a player in a black FrameLayout built from a layout and keeps the content frame, the VR
 * render surface and touch handling in step with the player's current source. Assigning player
 * unwires the previous player and reattaches the shutter and poster controllers. For a non-null
 * player it then registers listeners for video size, source load and playlist transitions, applies
 * the UI config on the main thread, sets the resize mode and pushes the VR and viewport state. The
 * config getter merges the constructor config with the player's style config, so fields left at
 * their defaults take the style values. Outgoing UI events go through a UiEventEmitter bound to
 * the main looper.
 */
package app.player2

import D1.VrViewWithState

import E7.ActionEventEmitter
import E7.DebugMessageEvent
import E7.EventHandler
import E7.FullscreenRequestEvent
import E7.PictureInPictureEvent
import E7.PlaylistTransitionEvent
import E7.ScalingModeChangedEvent
import E7.SourceLoadEvent
import E7.VideoSizeChangedEvent

import Q8.PlayerImpl

import Sb.SurfaceSyncHolder

import Ve.MutableState

import W9.CustomMessageHandler

import X7.ClearCacheEvent
import X7.DefaultUiConfig
import X7.FullscreenHandler
import X7.PictureInPictureHandler
import X7.PlayerViewConfig
import X7.ScalingMode
import X7.UiConfig
import X7.VideoQualityConstraint
import X7.WebUiConfig

import X9.DefaultPlayerViewConfig
import X9.PosterImageController
import X9.ShutterController
import X9.WebUiController

import Z4.VrRenderState

import Z7.Orientation

import a8.Logger
import a8.getLogger

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.SurfaceSyncGroup

import androidx.dynamicanimation.animation.e_2
import androidx.media3.ui.AspectRatioFrameLayout

import ce.TouchController

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrContentType

import d8.EnvironmentState

import mobile.feature.player.brightcove.BitmovinPlayerActivity

import t8.UiEventEmitter

import tv.app1001.android.R

import u7.Player

import w9.ViewState

import kotlin.reflect.KClass

/**
 * A FrameLayout that displays a Player
 */
@SuppressLint("ClickableViewAccessibility")
internal class PlayerView(
    activity: BitmovinPlayerActivity?,
    player: PlayerImpl?,
    config: PlayerViewConfig,
) : FrameLayout(activity),
    ClearCacheEvent,
    ActionEventEmitter {
    /**
     * Used by onUi to post UI work when a call arrives off the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Shared with the VrViewWithState that ensureVrView creates, so render state outlives
     * render-view swaps.
     */
    private val vrRenderStateHolder = VrRenderState(1)
    override var player: Player? = null
        set(player) {
            // Assigning the same instance returns early, so listeners are never registered twice.
            // The old player is unwired before field changes because unwire runs on the outgoing
            // value.
            if (player == field) {
                return
            }
            field?.unwire()
            shutterController.attach(player)
            posterImageController.attach(player)
            field = player

            // With no player, applyUiConfig gets DefaultUiConfig, which is not a WebUiConfig, so
            // the web UI is removed. ensureVrView then either builds a non-VR surface or
            // reattaches the existing one to null.
            if (player == null) {
                mainHandler.onUi {
                    applyUiConfig(DefaultUiConfig)
                }
                ensureVrView()
            } else {
                player.wire()

                // Without a source the VR view is not built here; onSourceLoad builds it once a
                // source loads.
                if (player.source != null) {
                    ensureVrView()
                }

                // Read through the merging getter, so the new player's style config already
                // applies.
                val uiConfig = config.uiConfig
                mainHandler.onUi {
                    applyUiConfig(uiConfig)
                }

                // Any mode other than Stretch or Zoom falls back to fit.
                contentFrame.resizeMode = when (config.scalingMode) {
                    ScalingMode.Stretch -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                    ScalingMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                }

                // Assumes the source also implements ViewState.
                val sourceConfig = player.source?.let { (it as ViewState).config }
                updateVrConfig(sourceConfig)
                updateViewportSize()
            }
        }
    /**
     * Created at most once by ensureVrView; later calls only reattach the player.
     */
    private var vrView: VrViewWithState? = null

    private val logger: Logger = getLogger("PlayerView")
    /**
     * The raw constructor config; the public config getter layers style values over it.
     */
    private val viewConfig: PlayerViewConfig = config

    private lateinit var adViewGroup: ViewGroup
    private lateinit var contentFrame: AspectRatioFrameLayout
    private lateinit var shutterController: ShutterController
    private lateinit var posterImageController: PosterImageController
    /**
     * Nullable; every use below is guarded with a safe call.
     */
    private var webUiController: WebUiController? = null
    private lateinit var uiEventEmitter: UiEventEmitter

    private var touchController: TouchController? = null
    private var surfaceSyncHolder: SurfaceSyncHolder? = null

    /**
     * All setup is skipped in the layout editor. The constructor player is assigned last because
     * its setter needs the lateinit fields set above.
     */
    init {
        if (!isInEditMode) {
            setBackgroundColor(Color.BLACK)
            LayoutInflater.from(context).inflate(R.layout.view_bitmovin_player, this)
            // Shutter visibility changes are forwarded to the web UI, if one exists.
            shutterController = ShutterController(this.player, findViewById(R.id.bmp_shutter)) { isVisible ->
                this.webUiController?.isShutterVisible = isVisible
            }
            posterImageController = PosterImageController(logger, findViewById(R.id.poster_image), this.player)
            contentFrame = findViewById(R.id.bmp_content_frame)
            adViewGroup = findViewById(R.id.ad_container)
            adViewGroup.setBackgroundColor(Color.TRANSPARENT)
            uiEventEmitter = UiEventEmitter(Handler(Looper.getMainLooper()))

            // Created only when the workaround flag is on and the device runs exactly API 34, the
            // same version check dispatchDraw uses. this.player is still null here, so config
            // returns the constructor config unchanged.
            surfaceSyncHolder =
                if (this.config.enableComposeSurfaceSyncWorkaround) {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34
                        SurfaceSyncHolder(5)
                    } else {
                        null
                    }
                } else {
                    null
                }
            uiEventEmitter.emit(
                DebugMessageEvent("PlayerView created with environment ${EnvironmentState.current} and config ${this.config}"),
            )

            // Goes through the player setter, which wires the player and builds the initial UI
            // state.
            this.player = player
        }
    }

    /**
     * The view config, where values left at their defaults are taken from the player's style config.
     */
    val config: PlayerViewConfig
        get() {
            // With no style config, the constructor config is returned as is. A field equal to its
            // DefaultPlayerViewConfig value counts as unset and is replaced by the style value.
            // For example, a scalingMode equal to the default becomes style.scalingMode, while any
            // other mode is kept.
            val style = player?.config?.styleConfig
            val current = viewConfig
            if (style == null) {
                return current
            }
            val defaults = DefaultPlayerViewConfig
            val hideFirstFrame =
                if (current.hideFirstFrame == defaults.hideFirstFrame) style.isHideFirstFrame else current.hideFirstFrame
            var scalingMode = current.scalingMode
            if (scalingMode == defaults.scalingMode) {
                scalingMode = style.scalingMode
            }
            // If the style disables the UI, the result is always DefaultUiConfig. Otherwise, when
            // the default uiConfig is a WebUiConfig, each CSS or JS location in a current
            // WebUiConfig that still equals the default is swapped for the style's location. A
            // current DefaultUiConfig is kept.
            val uiConfig: UiConfig =
                when (style.isUiEnabled) {
                    true -> {
                        when (val defaultUiConfig = defaults.uiConfig) {
                            is DefaultUiConfig -> current.uiConfig

                            is WebUiConfig -> {
                                when (val alt = current.uiConfig) {
                                    is WebUiConfig ->
                                        alt.copy(
                                            cssLocation =
                                                if (alt.cssLocation == defaultUiConfig.cssLocation) style.playerUiCss else alt.cssLocation,
                                            supplementalCssLocation =
                                                if (alt.supplementalCssLocation == defaultUiConfig.supplementalCssLocation) {
                                                    style.supplementalPlayerUiCss
                                                } else {
                                                    alt.supplementalCssLocation
                                                },
                                            jsLocation =
                                                if (alt.jsLocation == defaultUiConfig.jsLocation) style.playerUiJs else alt.jsLocation,
                                        )

                                    is DefaultUiConfig -> alt
                                }
                            }
                        }
                    }

                    false -> DefaultUiConfig
                }
            // The surface sync flag, surface type and video quality constraint always come from
            // the constructor config.
            return PlayerViewConfig(
                uiConfig,
                hideFirstFrame,
                scalingMode,
                current.enableComposeSurfaceSyncWorkaround,
                current.surfaceType,
                current.playerMaxVideoQualityConstraint,
            )
        }

    internal fun ensureVrView() {
        if (vrView == null) {
            // The surface fills the content frame and is inserted at index 0, so it sits beneath
            // the frame's other children.
            val vgParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            val sourceConfig = player?.source?.let { (it as ViewState).config }
            val vrContentType = sourceConfig?.vrConfig?.contentType
            // True only when a content type is present and is not None.
            val vrContent: Boolean = vrContentType?.takeUnless { it == VrContentType.None } != null
            vrView =
                VrViewWithState(
                    context,
                    vrContent,
                    config.surfaceType,
                    vrRenderStateHolder,
                    this::onSurfaceSizeChanged,
                ).apply {
                    attach(this@PlayerView.player)
                    view.layoutParams = vgParams
                    contentFrame.addView(view, 0)
                }
        } else {
            vrView?.attach(player)
        }
    }

    internal fun updateVrConfig(config: SourceConfig?) {
        // The same VR flag as in ensureVrView. It is compared with the render view's current mode,
        // so nothing is rebuilt when the mode is unchanged.
        val vrConfig = config?.vrConfig?.contentType.takeUnless { it == null || it == VrContentType.None } != null

        vrView
            ?.takeUnless { it.renderView.vrContent == vrConfig }
            ?.let { vrView ->
                val newRenderView = vrView.newVrConfig(vrConfig)
                // newVrConfig may return the current render view; a swap happens only for a
                // different instance. Order: destroy the old view, remove it, attach the new one
                // to the old view's player, add it, then store it.
                if (newRenderView != vrView.renderView) {
                    vrView.renderView.onDestroy()
                    val container = vrView.view
                    container.removeView(vrView.renderView.view)
                    newRenderView.attach(vrView.renderView.player)
                    container.addView(newRenderView.view)
                    vrView.renderView = newRenderView
                }
            }

        // An existing controller is kept across calls; a new one starts at zero orientation and
        // zero delta.
        if (vrConfig) {
            if (touchController == null) {
                touchController = TouchController().apply {
                    orientation = Orientation(0.0, 0.0, 0.0)
                    touchDelta = e_2(0.0f, 0.0f)
                    active = true
                }
            }
        } else {
            touchController = null
        }

        // Make sure we do not dispatch touch input to the player when the VrView is inactive
        player?.let {
            // The render view gets the controller, or null when the content is not VR.
            it.vrRenderView()?.setTouchController(touchController)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // After the children draw on API 34, the pending sync group is marked ready and cleared,
        // so each group is marked once. The SurfaceSyncGroup cast is only reached inside this
        // version check.
        super.dispatchDraw(canvas)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34
            surfaceSyncHolder?.let {
                val surfaceSyncGroup = it.surfaceSyncGroup as SurfaceSyncGroup?
                surfaceSyncGroup?.markSyncReady()
                it.surfaceSyncGroup = null
            }
        }
    }

    override fun <E : Any> dispatchAction(action: (E) -> Unit) {
        // All emitter-interface calls below delegate to uiEventEmitter.
        uiEventEmitter.dispatchAction(action)
    }

    override var scalingMode: ScalingMode
        get() {
            // Resize modes outside the three known ones report Fit.
            return when (contentFrame.resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_FILL -> ScalingMode.Stretch
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> ScalingMode.Zoom
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> ScalingMode.Fit
                else -> ScalingMode.Fit
            }
        }
        set(scalingMode) {
            // Read before the change so the event carries both values; the event is emitted even
            // when the mode is unchanged.
            val oldScalingMode = this.scalingMode
            contentFrame.resizeMode = when (scalingMode) {
                ScalingMode.Stretch -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                ScalingMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            uiEventEmitter.emit(
                ScalingModeChangedEvent(
                    oldScalingMode,
                    scalingMode,
                ),
            )
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Without a web UI, this never intercepts. On ACTION_DOWN, touches over the top or bottom
        // bar go to the children. With bounds top 0, height 1000 and both bars 100, y below 100 or
        // above 900 is not intercepted. With null bounds both limits are 0.0, so any y above 0 is
        // passed through.
        return webUiController?.let { webUiController ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (ev.y <
                    (webUiController.containerBounds?.let { (it.top + webUiController.bmpUiTopBarHeight).toDouble() } ?: 0.0)
                ) {
                    // Allow touches on top bar
                    return false
                }
                if (ev.y >
                    (
                        webUiController.containerBounds?.let {
                            (it.height + it.top - webUiController.bmpUiBottomBarHeight).toDouble()
                        } ?: 0.0
                    )
                ) {
                    // Allow touches on bottom bar
                    return false
                }
            }
            touchController?.let { controller ->
                val handled = controller.handleTouchEvent(ev)
                // A handled gesture is intercepted except for its ACTION_UP.
                return if (handled) ev.action != MotionEvent.ACTION_UP else super.onInterceptTouchEvent(ev)
            } ?: return super.onInterceptTouchEvent(ev)
        } ?: false
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The viewport is re-sent after every layout, so quality limits follow the view size.
        updateViewportSize()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When a touch controller exists, it alone decides whether the event is consumed.
        return touchController?.let {
            it.handleTouchEvent(event)
        } ?: super.onTouchEvent(event)
    }

    override fun <E : Any> emitEvent(
        eventClass: KClass<E>,
        action: ((E) -> Unit)?,
    ) = uiEventEmitter.emitEvent(eventClass, action)

    override fun <E : Any> emitEventAction(
        eventClass: KClass<E>,
        action: ((E) -> Unit)?,
    ) = uiEventEmitter.emitEventAction(eventClass, action)

    override fun <E : Any> emitEventWithAction(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) = uiEventEmitter.emitEventWithAction(eventClass, action)

    override fun registerEventHandler(
        eventClass: Class<*>,
        handler: EventHandler,
    ): Unit = throw NullPointerException()

    override fun unregisterEventHandler(
        eventClass: Class<*>,
        handler: EventHandler,
    ): Unit = throw NullPointerException()

    private fun onSurfaceSizeChanged(view: SurfaceView) {
        // Surface size changes reuse the layout path to refresh the viewport size.
        updateViewportSize()
    }

    override fun setCustomMessageHandler(handler: CustomMessageHandler?) {
        // Registers only when a web UI controller and its bounds both exist; otherwise the handler
        // is ignored.
        webUiController?.let { controller ->
            controller.containerBounds?.let { webView ->
                controller.registerJavascriptInterface(webView, handler, "BMPCustomMessageHandler")
            }
        }
    }

    fun setFullscreenHandler(handler: FullscreenHandler?) {
        // Does nothing while no player is set.
        player?.setFullscreenHandler(handler)
    }

    fun setPictureInPictureHandler(handler: PictureInPictureHandler?) {
        // A null or disabled handler emits nothing; only an enabled handler produces a
        // PictureInPictureEvent.
        val enabled = handler?.isPictureInPictureEnabled() ?: false
        if (enabled) {
            uiEventEmitter.emit(PictureInPictureEvent(enabled))
        }
    }

    override fun setUiVisible(uiVisible: Boolean) {
        webUiController?.let { controller ->
            @Suppress("UNCHECKED_CAST")
            val state = controller.uiVisibility.state as MutableState<Boolean>
            // Retry until the new visibility is stored atomically
            do {
                // Compare-and-set is retried until no concurrent write slips in between the read
                // and the store.
                val current = state.value
            } while (!state.compareAndSet(current, uiVisible))
        }
    }

    internal fun updateViewportSize() {
        // The size is sent only when a quality constraint is set. It uses the current width and
        // height, which are 0 before the first layout.
        when (config.playerMaxVideoQualityConstraint) {
            VideoQualityConstraint.None -> {
            }
            else -> player?.let {
                it.setViewportSize(width, height)
            }
        }
    }

    private fun applyUiConfig(uiConfig: UiConfig) {
        val player = player
        // The web UI is added only for a WebUiConfig with a player present; every other case
        // removes it.
        if (player != null && uiConfig is WebUiConfig) {
            webUiController?.addUi(player, uiConfig)
        } else {
            webUiController?.removeUi()
        }
    }

    private fun Player.wire() {
        // Each listener registered here is removed by unwire, which also clears the fullscreen
        // handler and touch controller.
        on(VideoSizeChangedEvent::class, this@PlayerView::onVideoSizeChanged)
        on(SourceLoadEvent::class, this@PlayerView::onSourceLoad)
        on(PlaylistTransitionEvent::class, this@PlayerView::onPlaylistTransition)
        this.setAdContainer(adViewGroup)
    }

    private fun Player.unwire() {
        this.off(this@PlayerView::onVideoSizeChanged)
        this.off(this@PlayerView::onSourceLoad)
        this.off(this@PlayerView::onPlaylistTransition)
        this.setAdContainer(null)
        this.setFullscreenHandler(null)
        touchController = null
        this.vrRenderView().setTouchController(null)
    }

    private fun onVideoSizeChanged(event: VideoSizeChangedEvent) {
        // Skipped only when both dimensions are zero; a 1920x1080 size sets the ratio from
        // event.aspectRatio.
        if (event.width != 0 || event.height != 0) {
            contentFrame.setAspectRatio(event.aspectRatio)
        }
    }

    private fun onSourceLoad(event: SourceLoadEvent) {
        // Builds the VR view lazily on the first loaded source, or reattaches the player.
        ensureVrView()
    }

    private fun onPlaylistTransition(event: PlaylistTransitionEvent) {
        val from = (event.from as ViewState).config
        val to = (event.to as ViewState).config
        // The VR mode is rebuilt on the main thread only when the VR content type differs between
        // the two playlist entries.
        if (from.vrConfig.contentType != to.vrConfig.contentType) {
            mainHandler.onUi {
                updateVrConfig((event.to as ViewState).config)
            }
        }
    }
}

/**
 * Runs [block] right away when called on the main thread, otherwise posts it to this handler.
 */
private inline fun Handler?.onUi(crossinline block: () -> Unit) {
    // On the main thread the block runs synchronously. Elsewhere it is posted, and with a null
    // handler it is dropped.
    val runnable = Runnable { block() }
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable.run()
    } else {
        this?.post(runnable)
    }
}
