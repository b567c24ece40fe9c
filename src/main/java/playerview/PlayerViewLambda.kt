package playerview

import mobile.feature.player.brightcove.BitmovinPlayerActivity

/**
 * The player screen's views for its AndroidView calls: kind 1 makes the player's view, kind 2 the controls' view
 * (both made by the activity when it starts); kind 3 is the controls view's update, which has nothing to set (the
 * controls compose from the player's state themselves).
 */
class PlayerViewLambda(private val activity: BitmovinPlayerActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> activity.playerView
        2 -> activity.playerMediaControlView
        else -> Unit
    }
}

/** The player screen's back button: the activity's back press, which its back handler turns into the player's Back. */
class PlayerClickLambda(private val activity: BitmovinPlayerActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
