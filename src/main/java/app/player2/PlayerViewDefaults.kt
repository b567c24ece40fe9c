/*
 * Holds the player view's default scaling mode, surface type and video quality constraint.
 */
package app.player2

import X7.ScalingMode
import X7.SurfaceType
import X7.VideoQualityConstraint

internal object PlayerViewDefaults {
    val scalingMode: ScalingMode = ScalingMode.Fit
    val surfaceType: SurfaceType = SurfaceType.SurfaceView
    val videoQualityConstraint: VideoQualityConstraint = VideoQualityConstraint.None
}
