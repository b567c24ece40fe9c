/*
 * Holds subtitle track lists, the selected index and button and dialog visibility; bitmovinTracks
 * defaults to tracks.
 */
package app.player

internal data class SubtitleSelection(
    val tracks: List<Any?> = emptyList(),
    val bitmovinTracks: List<Any?> = tracks,
    val index: Int = 0,
    val showButton: Boolean = false,
    val showDialog: Boolean = false,
) : TrackSelection()
