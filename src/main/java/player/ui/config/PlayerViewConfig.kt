/*
 * Holds player view settings with defaults: a web UI loaded from the app's assets, first frame
 * shown, fit scaling, a SurfaceView, no video quality limit, and the Compose surface sync
 * workaround off.
 */
package player.ui.config

/**
 * The default focusUiOnInitialization is true only when DefaultUiVariant equals
 * FocusableUiVariant.
 */
data class PlayerViewConfig(
    val uiConfig: UiConfig = WebUi(
        cssLocation = "file:///android_asset/bitmovinplayer-ui.css",
        supplementalCssLocation = null,
        jsLocation = "file:///android_asset/bitmovinplayer-ui.js",
        playbackSpeedSelectionEnabled = true,
        forceSubtitlesIntoViewContainer = true,
        customOptions = null,
        variant = DefaultUiVariant,
        focusUiOnInitialization = (DefaultUiVariant as UiVariant) == FocusableUiVariant
    ),

    val hideFirstFrame: Boolean = false,

    val scalingMode: ScalingMode = ScalingMode.Fit,

    val enableComposeSurfaceSyncWorkaround: Boolean = false,

    val surfaceType: SurfaceType = SurfaceType.SurfaceView,

    val playerMaxVideoQualityConstraint: VideoQualityConstraint = VideoQualityConstraint.None
)
