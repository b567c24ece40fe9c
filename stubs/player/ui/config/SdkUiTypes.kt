// Join: the player view configuration's types are the Bitmovin Player SDK's (stand-in in stubs/com/bitmovin).
package player.ui.config

typealias UiConfig = com.bitmovin.player.api.ui.UiConfig
typealias UiVariant = com.bitmovin.player.api.ui.UiVariant
typealias ScalingMode = com.bitmovin.player.api.ui.ScalingMode
typealias SurfaceType = com.bitmovin.player.api.ui.SurfaceType
typealias VideoQualityConstraint = com.bitmovin.player.api.ui.VideoQualityConstraint

val DefaultUiVariant get() = com.bitmovin.player.api.ui.DefaultUiVariant
val FocusableUiVariant get() = com.bitmovin.player.api.ui.FocusableUiVariant
