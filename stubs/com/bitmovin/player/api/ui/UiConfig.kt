// Stand-in for the Bitmovin Player SDK's UI configuration types (com.bitmovin.player.api.ui): the player view's
// UI (the app passes Disabled and draws its own controls), scaling, surface and quality constraint.
package com.bitmovin.player.api.ui

interface UiConfig {
    object Disabled : UiConfig
}

interface UiVariant
object DefaultUiVariant : UiVariant
object FocusableUiVariant : UiVariant

enum class ScalingMode { Fit, Stretch, Zoom }

enum class SurfaceType { SurfaceView, TextureView }

enum class VideoQualityConstraint { None }
