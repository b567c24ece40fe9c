// Bitmovin Player SDK internal (stand-in): the audio track selected, as TrackCollector kind 2 pairs it with the
// subtitle selected.
package app.audio

import com.bitmovin.player.api.media.audio.AudioTrack

class SelectedAudio(val track: AudioTrack?)
