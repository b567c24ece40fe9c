// Media3 (an Android library no registry here serves): the subtitle types the subtitle code uses.
package androidx.media3.extractor.text

import androidx.media3.common.text.Cue

/** Cues that show from startTimeUs for durationUs. */
class CuesWithTiming(val cues: List<Cue>, val startTimeUs: Long, val durationUs: Long)

/** A subtitle: its event times and the cues showing at a time. */
interface Subtitle {
    val eventTimeCount: Int

    fun getNextEventTimeIndex(timeUs: Long): Int

    fun getEventTime(index: Int): Long

    fun getCues(timeUs: Long): List<Cue>
}

interface SubtitleParser {
    /** From which time cues are wanted, and whether the ones before it follow. */
    class OutputOptions(val startTimeUs: Long, val outputAllCues: Boolean)
}
