// Media3 HlsManifest inside the Bitmovin Player SDK (stand-in): its media playlist (b) and the playlist's
// interstitials (x).
package J2

class HlsManifest(val b: MediaPlaylist) {
    class MediaPlaylist(val x: List<e_2>)
}
