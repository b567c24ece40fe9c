// Android's VideoView completion listener: runs the action when the video ends.
package video

import android.media.MediaPlayer

class VideoCompletionListener(private val action: () -> Any?) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        action()
    }
}
