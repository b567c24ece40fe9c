/*
 * These are the player screen's Compose pieces: a control row with rewind, play or pause and
 * forward above a position row, a skip-intro label, and a next-episode card that appears only when
 * the state carries a next episode. There is also a profile route added to a navigation graph.
 * Each piece reads the PlayerState it is given and reports taps through callback lambdas, so the
 * caller does all seeking and playback changes.
 */
package app.player.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app1001.common.domain.model.cms.Page
import profile.ProfileContent
import profile.ProfileState
import state.PlayerState
import theme.PlayerTheme
import tv.app1001.android.R

// The player screen's parts its first-commit composables call by name.

internal val FontWeight.Companion.b: FontWeight get() = Medium
internal val FontWeight.Companion.c: FontWeight get() = SemiBold
internal val FontWeight.Companion.d: FontWeight get() = Bold

/**
 * Back and forward by ten seconds around play or pause (its icon from [playPauseButtonState]), then
 * the position bar with the position and the duration.
 */
@Composable
fun PlaybackControls(
    modifier: Modifier,
    playerState: PlayerState,
    seekTo: (Float) -> Unit,
    onSkip: () -> Unit,
    onSeek: (Float) -> Unit,
    onPause: () -> Unit,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    playPauseButtonState: MutableIntState,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(32.dp), verticalAlignment = Alignment.CenterVertically) {
            // Tapping "-10" only invokes onSkip. No seek amount is applied here, so the ten
            // seconds depends entirely on the callback the caller passes.
            Text("-10", Modifier.testTag("player_screen_rewind").clickable(onClick = onSkip), color = PlayerTheme.colors.textPrimary)
            // isPlaying is read when the click happens, to choose between onPause and onPlay. The
            // same flag picks the test tag, so UI tests see the pause tag while playing.
            IconButton(
                onClick = { if (playerState.isPlaying) onPause() else onPlay() },
                modifier = Modifier.size(56.dp).testTag(if (playerState.isPlaying) "player_screen_pause_button" else "player_screen_play_button"),
            ) {
                // The icon is the resource id held in playPauseButtonState, not derived from
                // isPlaying, so the caller must update that state for the icon to change.
                Icon(painterResource(playPauseButtonState.intValue), null, tint = PlayerTheme.colors.textPrimary)
            }
            Text("+10", Modifier.testTag("player_screen_forward").clickable(onClick = onReplay), color = PlayerTheme.colors.textPrimary)
        }
        // progressRow gets the state's already formatted position and duration texts together with
        // onSeek.
        progressRow(playerState, onSeek, playerState.positionText, playerState.durationText)
    }
}

/** Seeks past the intro. */
@Composable
fun SkipIntroButton(onClick: () -> Unit) {
    // The padding comes after the background in the modifier chain, so the 70% opaque rounded
    // black area also covers the padded space around the text.
    Text(
        stringResource(R.string.skip_intro),
        Modifier.testTag("player_screen_skip_intro").clickable(onClick = onClick)
            .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(4.dp)).padding(12.dp),
        color = Color.White,
    )
}

/** Near an episode's end: the next episode's title and, while it runs, the seconds until it plays; a tap closes it. */
@Composable
fun NextEpisodeCard(modifier: Modifier, onClose: () -> Unit, viewState: PlayerState) {
    // With no next episode in the state the card composes nothing. The countdown line below
    // appears only while nextEpisodeCountdown is non-null.
    val next = viewState.nextEpisode ?: return
    Column(modifier.testTag("player_screen_next_episode").clickable(onClick = onClose).background(Color.Black.copy(alpha = 0.7f)).padding(12.dp)) {
        Text(stringResource(R.string.next_episode), color = Color.White)
        Text(next.title, color = Color.White)
        viewState.nextEpisodeCountdown?.let { Text(stringResource(R.string.next_episode_countdown, it), color = Color.White) }
    }
}

/** The profile graph: the profile page, its entries' taps going to [handler]. */
fun NavGraphBuilder.profileDestinations(page: Page, onClose: () -> Unit, onOpen: () -> Unit, onBack: () -> Unit, handler: m5.j0_2) {
    // A new ProfileState is built each time this destination composes, and each entry tap's
    // argument is forwarded unchanged to handler.
    composable("profile") { ProfileContent(ProfileState(), { handler(it) }, onBack) }
}
