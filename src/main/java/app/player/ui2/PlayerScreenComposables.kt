/*
 * Builds the player screen's overlay in Compose, along with helpers for HTTP request bodies, for
 * parsing path-data strings and for registering a profile destination. playerControls places
 * topBar, which fades with areControlsVisible, above playOverlay. playerBody places the skip-intro
 * panel (centerControls) and the next-episode panel (bottomControls). Every composable reads a
 * PlayerState and reports user actions through callbacks; the only local state is small UI state
 * (a play/pause icon id, a dragged slider position, a visibility flag). createPath runs
 * parsePathNodes, which cuts the string into one node per command letter and uses resizeArray to
 * trim each node's number buffer. applyHeaders must run before writeBody, because request
 * properties cannot be set once the output stream has opened the connection.
 */
package app.player.ui2

import android.graphics.Path
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.cms.Page
import badge.PremiumBadge
import controls.AnimatedControls
import focus.focusHighlight
import premium.premiumLabel
import state.PlayerState
import theme.AppTheme
import theme.PlayerTheme
import tv.app1001.android.R
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

const val DEFAULT_INDEX = 0

@Composable
fun BoxScope.animatedVisibility(visible: Boolean) {
    // Starts false and is only set from the effect below, so AnimatedVisibility first composes
    // hidden. The content then runs its enter transition even when visible is already true on the
    // first composition.
    val isShown = remember { mutableStateOf(false) }
    AnimatedVisibility(
        visible = isShown.value,
        enter = u.q_2.a(null, 15),
        exit = u.q_2.d(),
    ) {
        noInternetError()
    }
    // Keyed on visible, so every change of the argument re-runs the effect and copies the new
    // value into isShown after the current composition.
    LaunchedEffect(visible) {
        isShown.value = visible
    }
}

@Composable
fun progressRow(playerState: PlayerState, seekTo: (Float) -> Unit, progress: String, duration: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Both values are converted to Float for the slider. The seek bar's range is 0 up to the
        // total duration, so a position of 30 with a total of 120 places the thumb a quarter of
        // the way along.
        val max = playerState.totalDuration
        val position = playerState.currentPosition
        val isLive = playerState.isLive
        // Live streams get the slider that has no local drag state, and the progress and duration
        // labels below are hidden.
        if (isLive) {
            liveSeekBar(position.toFloat(), max.toFloat(), seekTo, Modifier)
        } else {
            seekBar(position.toFloat(), max.toFloat(), seekTo, Modifier)
        }
        if (!isLive) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = progress,
                    modifier = Modifier.testTag("player_screen_progress"),
                    color = PlayerTheme.colors.textPrimary,
                    style = PlayerTheme.typography.body.small,
                )
                Text(
                    text = duration,
                    modifier = Modifier.testTag("player_screen_total_duration"),
                    color = PlayerTheme.colors.textPrimary,
                    style = PlayerTheme.typography.body.small,
                )
            }
        }
    }
}

@Composable
fun playOverlay(
    modifier: Modifier,
    playerState: PlayerState,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onReplay: () -> Unit,
    onSkip: () -> Unit,
    onSeek: (Float) -> Unit,
    seekTo: (Float) -> Unit,
) {
    // Holds a drawable resource id rather than a boolean. It starts as the play icon, so on the
    // first frame the play icon shows even if playback is already running, until the effect below
    // runs.
    val playPauseButtonState = remember { mutableIntStateOf(R.drawable.ic_play) }
    LaunchedEffect(playerState.isPlaying) {
        // The effect is keyed on isPlaying, so the icon id is only rewritten when the playing flag
        // flips.
        playPauseButtonState.intValue = if (playerState.isPlaying) R.drawable.ic_pause else R.drawable.ic_play
    }
    // The playback controls are always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // onPause and onPlay are passed in that order, and the icon state object itself is handed
        // on rather than its current value.
        PlaybackControls(
            modifier,
            playerState,
            seekTo,
            onSkip,
            onSeek,
            onPause,
            onPlay,
            onReplay,
            playPauseButtonState,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun liveSeekBar(
    value: Float,
    max: Float,
    onSeek: (Float) -> Unit,
    modifier: Modifier,
    state: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The inactive track is the primary colour at 20% alpha, so the played and unplayed parts
    // differ only in opacity.
    val colors = SliderDefaults.colors(
        thumbColor = PlayerTheme.colors.primary,
        activeTrackColor = PlayerTheme.colors.primary,
        inactiveTrackColor = PlayerTheme.colors.primary.copy(alpha = 0.2f),
        inactiveTickColor = PlayerTheme.colors.primary,
    )
    // The slider is driven straight from value with no local copy, so during a drag the thumb only
    // moves as fast as the caller feeds back new positions.
    Slider(
        value = value,
        onValueChange = { onSeek(it) },
        modifier = modifier.testTag("player_screen_seek_bar"),
        colors = colors,
        interactionSource = state,
        thumb = { Box(Modifier.size(12.dp).background(Color.White, CircleShape)) },
        track = { sliderState -> SliderDefaults.Track(sliderState = sliderState, colors = colors) },
        valueRange = 0f..max,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun seekBar(
    value: Float,
    max: Float,
    onSeek: (Float) -> Unit,
    modifier: Modifier,
    state: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val colors = SliderDefaults.colors(
        thumbColor = PlayerTheme.colors.primary,
        activeTrackColor = PlayerTheme.colors.primary,
        inactiveTrackColor = PlayerTheme.colors.primary.copy(alpha = 0.2f),
        inactiveTickColor = PlayerTheme.colors.primary,
    )
    // Local position so the thumb follows the drag before the player catches up
    val sliderPosition = remember { mutableFloatStateOf(value) }
    // Re-syncs the local position whenever the player reports a new value. A drag to 30 sets it to
    // 30 at once; when the player later reports 30, this writes the same number back.
    LaunchedEffect(value) {
        sliderPosition.floatValue = value
    }
    // onSeek fires on every drag step, not only when the finger lifts, so the caller receives a
    // stream of positions.
    Slider(
        value = sliderPosition.floatValue,
        onValueChange = {
            sliderPosition.floatValue = it
            onSeek(it)
        },
        modifier = modifier.testTag("player_screen_seek_bar").height(26.dp),
        colors = colors,
        interactionSource = state,
        thumb = { Box(Modifier.size(14.dp).background(Color.White, CircleShape)) },
        track = { sliderState -> SliderDefaults.Track(sliderState = sliderState, colors = colors) },
        valueRange = 0f..max,
    )
}

@Composable
fun liveBadge(playerState: PlayerState) {
    // Composes nothing at all for non-live content, so callers can place the badge
    // unconditionally.
    if (playerState.isLive.not()) return
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .border(BorderStroke(1.dp, AppTheme.colors.accent), RoundedCornerShape(10.dp)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The glyph is tinted fully transparent and sits on a filled accent circle, so only a
            // solid dot is visible.
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(10.dp).background(AppTheme.colors.accent, CircleShape),
                tint = Color.Transparent,
            )
            Text(
                text = stringResource(R.string.live),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.White),
            )
        }
    }
}

@Composable
fun centerControls(playerViewState: PlayerState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Shown only while the skip-intro flag is set and the player is not in picture-in-picture. The
    // click action is supplied by the caller; playerBody supplies a seek to the intro's end.
    AnimatedControls(
        visible = playerViewState.showSkipIntro && !playerViewState.isInPictureInPicture,
        modifier = modifier.padding(20.dp),
    ) {
        SkipIntroButton(onClick)
    }
}

@Composable
fun bottomControls(viewState: PlayerState, onClose: () -> Unit, modifier: Modifier = Modifier) {
    // Shown when either a next episode or recommendations are due, and never in
    // picture-in-picture.
    AnimatedControls(
        visible = (viewState.showNextEpisode || viewState.showRecommendations) && !viewState.isInPictureInPicture,
        modifier = modifier.padding(20.dp),
    ) {
        NextEpisodeCard(modifier, onClose, viewState)
    }
}

@Composable
fun autoplayToggle(playerState: PlayerState, onToggle: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Composes nothing for live or offline playback, so autoplay cannot be changed there.
    if (playerState.isLive || playerState.isOfflinePlayback) return
    // A tap anywhere on the row sends the negated flag. The Switch below sends its new checked
    // value, which is the same negated flag, so both paths report the same request. Nothing is
    // stored locally, so the switch only moves once the caller updates playerState.
    Row(
        modifier = modifier.clickable { onToggle(playerState.isAutoplayEnabled.not()) },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.autoplay),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        // Painted behind the Switch, clipped to a pill 38 dp wide, so the track colour shows
        // around the slightly narrower 34 dp switch.
        val trackColor = if (playerState.isAutoplayEnabled) AppTheme.colors.primary else AppTheme.colors.surface
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(38.dp)
                .clip(RoundedCornerShape(50))
                .background(trackColor, RoundedCornerShape(50)),
        ) {
            Switch(
                checked = playerState.isAutoplayEnabled,
                onCheckedChange = onToggle,
                modifier = Modifier.align(Alignment.Center).width(34.dp).height(24.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = PlayerTheme.colors.onPrimary,
                    checkedTrackColor = PlayerTheme.colors.primary,
                    uncheckedThumbColor = PlayerTheme.colors.onPrimary,
                    uncheckedTrackColor = PlayerTheme.colors.surface,
                ),
            )
        }
    }
}

@Composable
fun titleRow(
    modifier: Modifier,
    title: String,
    description: String,
    enabled: Boolean,
    onClick: () -> Unit,
    subtitle: String,
    index: Int? = null,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            style = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = X0.z_2.d),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = description,
                    style = TextStyle(color = Color(0xFF666775), fontSize = 14.sp, fontWeight = X0.z_2.b),
                )
            }
            // An empty subtitle is replaced by a weighted spacer, so the description keeps its
            // place at the start of the row.
            if (subtitle.isNotEmpty()) {
                // The subtitle turns clickable only when enabled, and it takes the primary colour
                // in that case so it reads as an action.
                val subtitleStyle = if (enabled) {
                    TextStyle(color = AppTheme.colors.primary, fontSize = 14.sp, fontWeight = X0.z_2.c)
                } else {
                    TextStyle(color = AppTheme.colors.textPrimary, fontSize = 14.sp, fontWeight = X0.z_2.d)
                }
                Text(
                    text = subtitle,
                    modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
                    style = subtitleStyle,
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun topBar(
    playerState: PlayerState,
    modifier: Modifier,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onSettings: () -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Remembered per instance of the three track lists, so a new list recreates the derived state.
    // Settings appear when at least one of video quality, audio or subtitle has options; with all
    // three empty, the button is left out.
    val showSettings by remember(playerState.videoQualities, playerState.audioTracks, playerState.subtitleTracks) {
        derivedStateOf {
            playerState.videoQualities.isNotEmpty() ||
                playerState.audioTracks.isNotEmpty() ||
                playerState.subtitleTracks.isNotEmpty()
        }
    }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.align(Alignment.TopStart).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clickable comes after clip and background, so the touch area and its indication are
            // limited to the 28 dp circle.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.primary, CircleShape)
                    .testTag("player_screen_back_button")
                    .focusHighlight()
                    .clickable { onBack() },
                contentScale = G0.i_2.d,
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
            )
            liveBadge(playerState)
        }
        val media = playerState.media
        // A missing media item or asset leaves the title empty rather than skipping the Text.
        val title = media?.asset?.title ?: ""
        Text(
            text = title,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp),
            color = AppTheme.colors.textPrimary,
        )
        Row(modifier = Modifier.align(Alignment.TopEnd).padding(horizontal = 16.dp)) {
            val isWide = media?.asset?.premiumContentType?.isWide == true
            // The label falls back to an empty string when there is no asset; PremiumBadge still
            // receives it along with the captured layout direction.
            val label = media?.asset?.let { premiumLabel(it, media.asset?.premiumContentType) } ?: ""
            PremiumBadge(Modifier, layoutDirection, label, isWide, playerState.badgeInfo)
            if (showSettings) {
                IconButton(
                    onClick = onSettings,
                    modifier = Modifier.size(36.dp).testTag("player_screen_settings_button"),
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_settings), contentDescription = null)
                }
            }
            // Sharing is offered only for online, non-live content.
            if (!playerState.isOfflinePlayback && !playerState.isLive) {
                IconButton(
                    onClick = onShare,
                    modifier = Modifier.size(36.dp).testTag("player_screen_share_button"),
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_share), contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun playerControls(
    playerState: PlayerState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onSettings: () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    seekVideoTo: (Float) -> Unit,
    seekTo: (Float) -> Unit,
) {
    // The top 28 dp are kept clear, and the overlay is laid out inside the remaining area.
    Box(modifier = modifier.fillMaxSize().padding(top = 28.dp)) {
        // Only the top bar fades with areControlsVisible; the play overlay below is composed every
        // time.
        AnimatedVisibility(visible = playerState.areControlsVisible, modifier = modifier.fillMaxWidth()) {
            topBar(playerState, Modifier, onBack = onBack, onShare = onShare, onSettings = onSettings)
        }
        // onNext is passed in as onReplay and onPrevious as onSkip, and seekVideoTo becomes onSeek
        // while seekTo is passed through unchanged.
        playOverlay(
            Modifier.align(Alignment.BottomCenter),
            playerState,
            onPlay = onPlay,
            onPause = onPause,
            onReplay = onNext,
            onSkip = onPrevious,
            onSeek = seekVideoTo,
            seekTo = seekTo,
        )
    }
}

@Composable
fun playerBody(modifier: Modifier, playerViewState: PlayerState, seekVideoTo: (Float) -> Unit, onClose: () -> Unit) {
    // When the overlay is hidden, neither panel is composed, so their enter and exit animations do
    // not run.
    if (playerViewState.isOverlayHidden) return
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = modifier.align(Alignment.BottomEnd),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Skipping the intro seeks to playerState.introEnd converted to Float, the same unit
            // the seek bars use.
            centerControls(playerViewState, Modifier, onClick = { seekVideoTo(playerViewState.introEnd.toFloat()) })
            bottomControls(playerViewState, onClose, Modifier)
        }
    }
}

@Composable
fun noInternetError() {
    // Draws a full-width strip in the background colour with the offline title centred on it; this
    // is the content animatedVisibility reveals.
    Box(
        modifier = C.f_2.j(Modifier.background(AppTheme.colors.background, RectangleShape).fillMaxWidth()),
        contentAlignment = Alignment.Center,
    ) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.noInternetErrorTitle),
                color = AppTheme.colors.textSecondary,
                fontSize = 15.sp,
            )
        }
    }
}

/**
 * Reads the entire stream into memory before decoding it as UTF-8, and use closes the stream even
 * if the read throws.
 */
fun readStreamText(stream: InputStream): String =
    stream.use { String(stream.readBytes(), Charsets.UTF_8) }

/**
 * The caller must have set doOutput on the connection, since HttpURLConnection refuses an output
 * stream otherwise. Opening the stream also connects, so headers have to be applied first.
 */
@Throws(IOException::class)
fun writeBody(connection: HttpURLConnection, body: String) {
    // Closing the writer also closes the connection's output stream, which ends the request body.
    connection.outputStream.use { outputStream ->
        BufferedWriter(OutputStreamWriter(outputStream, "UTF-8")).use { writer ->
            writer.write(body)
            writer.flush()
        }
    }
}

/**
 * Must run before the connection connects, because setRequestProperty is not allowed after that.
 */
fun applyHeaders(connection: HttpURLConnection, headers: Map<String, String>) {
    for ((key, value) in headers) {
        connection.setRequestProperty(key, value)
    }
    // Set after the loop, so it replaces any Content-Type passed in the map.
    connection.setRequestProperty("Content-Type", "application/json")
}

/**
 * Returns a new array of exactly size elements. resizeArray(2, [10, 20, 0, 0]) returns [10, 20],
 * and resizeArray(3, [10]) returns [10, 0, 0] because the extra slots stay zero.
 */
fun resizeArray(size: Int, values: FloatArray): FloatArray {
    if (size < 0) {
        throw IllegalArgumentException()
    }
    val length = values.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    // Copies only as many values as both arrays can hold, so growing and shrinking both work.
    val count = minOf(size, length)
    val result = FloatArray(size)
    System.arraycopy(values, 0, result, 0, count)
    return result
}

/**
 * Splits path data into one node per command letter, holding that letter and its numbers. For
 * "M10,20L30-5z" it yields M with [10, 20], L with [30, -5], and z with no values.
 */
fun parsePathNodes(pathData: String): Array<y1.i_2> {
    val nodes = ArrayList<y1.i_2>()
    var start = 0
    // The scan starts one past start, so the letter at start is never taken as the end of its own
    // command.
    var end = 1
    while (end < pathData.length) {
        // Advance to the next command letter; 'e'/'E' belong to exponents
        while (end < pathData.length) {
            val c = pathData[end]
            // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z' inclusive,
            // and the second product does the same for lower case.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // The command runs from its letter up to the next letter. trim drops spaces before that
        // next letter, so "M10 20 L" gives "M10 20".
        val command = pathData.substring(start, end).trim()
        if (command.isNotEmpty()) {
            val values: FloatArray
            // A close command (z or Z) carries no numbers, so it gets an empty array.
            if (command[0] != 'z' && command[0] != 'Z') {
                try {
                    // Each number uses at least one character, so the command's length is an upper
                    // bound on how many numbers it holds; resizeArray trims the buffer afterwards.
                    val floats = FloatArray(command.length)
                    val length = command.length
                    var count = 0
                    // Position 0 holds the command letter, so number parsing starts at 1.
                    var startPosition = 1
                    while (startPosition < length) {
                        var previousIsExponent = false
                        var seenDot = false
                        var endOfNumber = false
                        var nextStartsHere = false
                        var position = startPosition
                        while (position < command.length) {
                            val ch = command[position]
                            if (ch != ' ') {
                                if (ch != 'E' && ch != 'e') {
                                    when (ch) {
                                        ',' -> {
                                            previousIsExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A minus that is not the first character of a number,
                                            // and does not follow an exponent marker, starts the
                                            // next number. So "30-5" gives 30 and -5, while "1e-3"
                                            // stays one number.
                                            if (position != startPosition && !previousIsExponent) {
                                                previousIsExponent = false
                                                endOfNumber = true
                                                nextStartsHere = true
                                            } else {
                                                previousIsExponent = false
                                            }
                                        }
                                        '.' -> {
                                            // A second dot ends the current number and starts a
                                            // new one at that dot. So "0.5.5" gives 0.5 and .5.
                                            if (!seenDot) {
                                                previousIsExponent = false
                                                seenDot = true
                                            } else {
                                                previousIsExponent = false
                                                endOfNumber = true
                                                nextStartsHere = true
                                            }
                                        }
                                        else -> previousIsExponent = false
                                    }
                                } else {
                                    previousIsExponent = true
                                }
                            } else {
                                previousIsExponent = false
                                endOfNumber = true
                            }
                            if (endOfNumber) {
                                break
                            }
                            position++
                        }
                        // Empty stretches between two separators, such as ", ", add no value.
                        if (startPosition < position) {
                            floats[count] = command.substring(startPosition, position).toFloat()
                            count++
                        }
                        // When the terminating character begins the next number (a minus or a
                        // dot), parsing restarts on it rather than skipping past it.
                        startPosition = if (nextStartsHere) position else position + 1
                    }
                    values = resizeArray(count, floats)
                } catch (e: NumberFormatException) {
                    // The message carries the whole offending command, for example "L30,x".
                    throw RuntimeException("error in parsing \"" + command + "\"", e)
                }
            } else {
                values = FloatArray(0)
            }
            nodes.add(y1.i_2(command[0], values))
        }
        start = end
        end++
    }
    // The loop stops before handling a command that is a lone final letter, so a trailing "z" is
    // added here. For "M1z", start is at 'z' and end is one past it; for "M1L2", start equals the
    // length and nothing is added.
    if (end - start == 1 && start < pathData.length) {
        nodes.add(y1.i_2(pathData[start], FloatArray(0)))
    }
    return nodes.toTypedArray()
}

fun createPath(pathData: String): Path {
    val path = Path()
    // Parsing happens outside the try, so number errors reach the caller with only the
    // command-level message.
    val nodes = parsePathNodes(pathData)
    try {
        y1.i_2.b(nodes, path)
        return path
    } catch (e: RuntimeException) {
        // Wraps only exceptions thrown by y1.i_2.b, adding the full path string to the message.
        throw RuntimeException("Error in parsing " + pathData, e)
    }
}

/**
 * Builds a new array of the same length by passing each element to the y1.i_2 constructor.
 */
fun copyNodes(nodes: Array<y1.i_2>): Array<y1.i_2> =
    Array(nodes.size) { y1.i_2(nodes[it]) }

fun sameValue(first: Int, second: Int): Boolean = first == second

fun P3.H_2.navigateToProfile(
    page: Page,
    onBack: () -> Unit,
    onClose: () -> Unit,
    handler: m5.j0_2,
    onOpen: () -> Unit,
) {
    // The lambda calls profileDestinations only when La.i_2.Q invokes it. Note that it passes the
    // callbacks as onClose, onOpen, onBack, handler, which differs from this function's own
    // parameter order.
    La.i_2.Q(
        this,
        "profile_destination",
        "profile",
        null,
        qg.d_2.a,
        { profileDestinations(page, onClose, onOpen, onBack, handler) },
        4,
    )
}
