/*
 * Shows a full-screen player options panel with a close button and up to three side-by-side
 * sections for audio, subtitle and quality choices. Each section appears only when its list is
 * non-empty, and each takes an equal share of the row width. Selection state lives with the
 * caller: the menu receives selected indices and reports picks through callbacks. Where the menu
 * adds extra entries to a list, it translates between list positions and the caller's indices.
 */
package app.player.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.OptionsSection
import app.ui.strings.StringResources
import tv.app1001.android.R

@Composable
fun PlayerOptionsMenu(
    onDismiss: () -> Unit,
    audioOptions: ArrayList<String>, subtitleOptions: ArrayList<String>, qualityOptions: ArrayList<String>,
    selectedAudioIndex: Int, onAudioSelected: (Int) -> Unit,
    selectedSubtitleIndex: Int, onSubtitleSelected: (Int) -> Unit,
    selectedQualityIndex: Int, onQualitySelected: (Int) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned to the top-right corner of the outer Box with a 16dp inset, and tapping it only
        // calls onDismiss.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .align(Alignment.TopEnd)
        ) {
            CloseButtonContent()
        }

        // Each shown section uses weight(1f), so the full width is split equally among them, and
        // two non-empty lists give each section half.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (audioOptions.isNotEmpty()) {
                run {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val modifier =
                            Modifier
                                .align(Alignment.Center)
                        val title = StringResources.stringResource(R.string.audio)
                        // OptionsSection receives the caller's index and callback unchanged, since
                        // audio positions map one-to-one onto track indices.
                        OptionsSection(
                            modifier,
                            title,
                            selectedAudioIndex,
                            audioOptions,
                            onAudioSelected,
                            "player_screen_audio_option"
                        )
                    }
                }
            }
            if (subtitleOptions.isNotEmpty()) {
                run {
                    // The "no subtitles" entry takes position 0, so track indices are shifted by one
                    val options =
                        listOf(StringResources.stringResource(R.string.noSubtitles)) + subtitleOptions
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val modifier =
                            Modifier
                                .align(Alignment.Center)
                        val title = StringResources.stringResource(R.string.subtitles)
                        // Maps a list position back to a track index: for subtitles [English,
                        // French], tapping position 2 calls onSubtitleSelected(1) and tapping
                        // position 0 calls it with -1. It is remembered so the lambda stays the
                        // same while the callback is unchanged.
                        val content =
                            remember(onSubtitleSelected) { { index: Int -> onSubtitleSelected(index - 1) } }
                        // Shifts the selection forward by one, so selectedSubtitleIndex -1
                        // highlights the no-subtitles entry at 0, and 0 highlights the first
                        // track.
                        OptionsSection(
                            modifier,
                            title,
                            selectedSubtitleIndex + 1,
                            options, content,
                            "player_screen_subtitle_option"
                        )
                    }
                }
            }
            if (qualityOptions.isNotEmpty()) {
                run {
                    val autoLabel = StringResources.stringResource(R.string.auto)
                    // The "auto" entry is appended last and stands for index -1
                    val options = qualityOptions + autoLabel
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val modifier =
                            Modifier
                                .align(Alignment.Center)
                        val title = StringResources.stringResource(R.string.quality)
                        // With qualityOptions [1080p, 720p], options has size 3 and auto sits at
                        // position 2, so -1 selects position 2 while other indices pass through
                        // unchanged.
                        val selectedIndex =
                            if (selectedQualityIndex == -1) {
                                options.size - 1
                            } else {
                                selectedQualityIndex
                            }
                        // The callback reverses that mapping: in the example, tapping position 2
                        // reports -1 and tapping 0 reports 0.
                        OptionsSection(
                            modifier,
                            title,
                            selectedIndex, options,
                            { index: Int ->
                                onQualitySelected(if (index == options.size - 1) -1 else index)
                            },
                            "player_screen_quality_option"
                        )
                    }
                }
            }
        }
    }
}
