package app.server

import android.content.Context
import android.net.Uri
import android.widget.VideoView

/**
 * The view factory of the splash video (kind 24): a VideoView playing the bundled splash video,
 * which calls [second] when playback completes.
 */
class MultiActionLambda5(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val named = first as Context
        val onComplete = second as () -> Any?
        val videoView = VideoView(named)
        // The video is read from the app's own raw resources.
        videoView.setVideoURI(Uri.parse("android.resource://" + named.packageName + "/2131886086"))
        videoView.setOnCompletionListener { onComplete() }
        // Playback starts at once; completion hands over to the splash's next step.
        videoView.start()
        return videoView
    }
}
