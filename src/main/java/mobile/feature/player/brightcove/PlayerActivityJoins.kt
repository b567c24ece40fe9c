package mobile.feature.player.brightcove

import androidx.appcompat.app.ActionBar
import app1001.common.domain.model.AuthState
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

// Joins for the player activity's names in compiled form: the support action bar's show (t) and hide (f),
// a track's label (g), and whether the user is signed in.
internal fun ActionBar.t() = show()
internal fun ActionBar.f() = hide()
internal val AudioTrack.g: String? get() = label
internal val SubtitleTrack.g: String? get() = label
internal fun AuthState.isLoggedIn(): Boolean = isLoggedIn
