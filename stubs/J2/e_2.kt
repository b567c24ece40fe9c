// Media3 HLS Interstitial inside the Bitmovin Player SDK (stand-in): id (a), asset URI (b), asset-list URI
// (c), start and end date (d, e), duration (f), planned duration (g), cue (h), resume offset (j), playout
// limit (k) and restrictions (m); times in microseconds, C.TIME_UNSET when not set.
package J2

import android.net.Uri

class e_2(
    val a: String,
    val b: Uri?,
    val c: Uri?,
    val d: Long,
    val e: Long,
    val f: Long,
    val g: Long,
    val h: List<String>,
    val j: Long,
    val k: Long,
    val m: List<String>,
)
