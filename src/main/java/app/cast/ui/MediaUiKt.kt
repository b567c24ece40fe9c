/*
 * Compose helpers and Cast media utilities for the cast UI. The composables cover a back row, a
 * titled label, a session dialog and a crossfading group that keeps outgoing states on screen
 * while they fade. The plain functions read a Cast MediaStatus to filter tracks, find the active
 * player track and test live state. SelectionGroup keeps two remembered structures in step across
 * recompositions: the list of states still shown and a map of each state's fading content.
 * TrackSelector drives SelectionGroup with a transition over a string, and the other functions are
 * stateless and can be called in any order.
 */
package app.cast.ui

import app.navigation.ButtonAction
import app.ui.components.DetailsComposables
import dialogs.ComposeDialog
import player.TrackDefaults
import resources.ResourceProvider
import resourcevalues.StringResource
import resourcevalues.TypedValue
import session.SessionViewState
import theme.AppColorPalette
import theme.AppColorsLocal
import B.a_2
import X0.z_2
import tv.app1001.android.R

import android.app.Activity

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bitmovin.player.api.media.Track
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack

/**
 * Row with a label and a trailing left-arrow icon. clickable is applied before padding, so taps on
 * the 16 dp padding area also trigger onClick.
 */
@Composable
fun BackButton(text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the 24 dp icon does not use, which pushes
            // the icon to the end of the row.
            Text(text, Modifier.weight(1.0f), color = AppColorPalette.textPrimary, fontSize = 18.sp, fontWeight = z_2.d)
            val arrowLeft = painterResource(R.drawable.arrow_left)
            Icon(arrowLeft, null, DetailsComposables.iconModifier(Modifier.size(24.dp)), AppColorsLocal.current.iconTint())
        }
    }

/**
 * Shows a full-size dialog with ConsentDetailsContent as its top bar and SessionContent as its
 * body. The click and dismiss callbacks are passed straight through to SessionContent.
 */
@Composable
fun ViewContent(viewState: SessionViewState, buttonAction: ButtonAction, onClick: () -> Unit, onDismiss: () -> Unit) {
    ComposeDialog(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ConsentDetailsContent(buttonAction)
        },
        content = {
            SessionContent(viewState, onClick, onDismiss)
        }
    )
}

/**
 * Crossfades between values of text: each new string becomes the target of a transition that
 * SelectionGroup animates with animationSpec, which defaults to a tween.
 */
@Composable
fun TrackSelector(text: String, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float> = tween(), content: @Composable (String) -> Unit) {
    SelectionGroup(updateTransition(targetState = text), modifier, animationSpec, content = content)
}

/**
 * Crossfade that draws every state still fading, each inside a layer whose alpha animates to 1 for
 * the target and to 0 for all others. Example: with [A] shown, the target changes to B, so B is
 * appended to give [A, B], and A fades out while B fades in. Once currentState reaches B, the list
 * is pruned back to [B].
 */
@Composable
fun <T> SelectionGroup(
    transition: Transition<T>, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float>, contentKey: (T) -> Any? = { it }, content: @Composable (T) -> Unit
) {
    // States still on screen: the target state plus any that are fading out.
    val visibleStates = remember { mutableStateListOf<T>().apply { add(transition.currentState) } }
    // Cached composable for each visible state. It is cleared and rebuilt only when the target has
    // no entry, either after a target change or after pruning.
    val contentByState = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
    if (transition.currentState == transition.targetState) {
        // Transition finished: drop everything but the target state.
        if (visibleStates.size != 1 || visibleStates[0] != transition.targetState) {
            // Clearing the map here makes the block below rebuild content for the single remaining
            // state on this same pass.
            visibleStates.removeAll { it != transition.targetState }
            contentByState.clear()
        }
    }
    if (!contentByState.contains(transition.targetState)) {
        // A target that is already listed, because it faded out and is coming back, is replaced in
        // place and keeps its position and key. Otherwise it is appended and drawn on top.
        val replacedIndex = visibleStates.indexOfFirst { it == transition.targetState }
        if (replacedIndex == -1) {
            visibleStates.add(transition.targetState)
        } else {
            visibleStates[replacedIndex] = transition.targetState
        }
        contentByState.clear()
        for (index in 0 until visibleStates.size) {
            val state = visibleStates[index]
            // Each lambda compares against its own captured state, so only the current target
            // animates toward alpha 1.
            contentByState[state] = {
                val alpha by transition.animateFloat(transitionSpec = { animationSpec }) { if (it == state) 1f else 0f }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(state)
                }
            }
        }
    }
    // Later entries are drawn above earlier ones. key(state) keeps each state's composition,
    // including its running alpha animation, when the list shrinks or shifts.
    Box(modifier) {
        for (index in 0 until visibleStates.size) {
            val state = visibleStates[index]
            key(state) {
                contentByState[state]?.invoke()
            }
        }
    }
}

/**
 * Returns the media tracks whose type equals 2, in their original order. A null status, media info
 * or track list yields an empty list.
 */
fun getVideoTracks(mediaStatus: MediaStatus?): List<MediaTrack> {
    val track = mediaStatus?.mediaInfo?.mediaTracks
    if (track == null) {
        return emptyList()
    } else {
        val filtered = ArrayList<MediaTrack>()
        var index = 0
        while (index < track.size) {
            if (track[index].type == 2) {
                filtered.add(track[index])
            }
            index++
        }
        return filtered
    }
}

/**
 * Stacks name above subtitle with 8 dp between them; the subtitle uses the secondary text colour
 * at a smaller size.
 */
@Composable
fun LabelWithSubtitle(name: String, subtitle: String) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = name,
                style = TextStyle(color = AppColorPalette.textPrimary, fontSize = 18.sp, fontWeight = z_2.d)
            )
            Text(
                text = subtitle,
                style = TextStyle(color = AppColorPalette.textSecondary, fontSize = 16.sp, fontWeight = z_2.b)
            )
        }
    }

/**
 * Walks availableTracks in order, skipping any track whose id matches
 * TrackDefaults.placeholderTrack. It returns the first track whose id, converted to Long, is among
 * the status's active track ids. A null mediaStatus returns null as soon as a non-placeholder
 * track is reached; null active ids or no match end in null.
 */
fun findActiveTrack(mediaStatus: MediaStatus?, availableTracks: ArrayList<Track>): Track? {
    val first = availableTracks.iterator()
    do {
        if (!first.hasNext()) {
            return null
        } else {
            val track = first.next()
            if (track.id == TrackDefaults.placeholderTrack.id) {
                continue
            } else if (mediaStatus == null) {
                return null
            } else {
                val activeTracks = mediaStatus.activeTrackIds
                if (activeTracks == null) {
                    continue
                } else if (activeTracks.contains(track.id.toLong())) {
                    return track
                }
            }
        }
    } while (true)
}

/**
 * Filters in two passes: first keep tracks of type 1, then keep only those with subtype 0, 1, 2 or
 * -1. Order is preserved, and a missing status, media info or track list gives an empty list.
 */
fun getAudioTracks(mediaStatus: MediaStatus?): List<MediaTrack> {
    val track = mediaStatus?.mediaInfo?.mediaTracks
    if (track == null) {
        return emptyList()
    } else {
        val typeFiltered = ArrayList<MediaTrack>()
        var index = 0

        while (index < track.size) {
            if (track[index].type == 1) {
                typeFiltered.add(track[index])
            }
            index++
        }
        val subtypeFiltered = ArrayList<MediaTrack>()
        val iterator = typeFiltered.iterator()

        var current: MediaTrack
        while (iterator.hasNext()) {
            current = iterator.next()
            if (listOf(0, 2, 1, -1).contains(current.subtype)) {
                subtypeFiltered.add(current)
            }
        }
        return subtypeFiltered
    }
}

/**
 * Integer.MAX_VALUE is how Compose Constraints encode an unbounded maximum. When the scrolled axis
 * is unbounded, the matching message is passed to a_2.c. Any orientation other than Vertical is
 * checked on width.
 */
fun checkScrollableConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation === Orientation.Vertical) {
        if (constraints.maxHeight == Integer.MAX_VALUE) {
            a_2.c(
                "Vertically scrollable component was measured with an infinity maximum height constraints, " + "which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier" + ".verticalScroll()). If you want to add a header before the list of items please add a header as a " + "separate item() before the main items() inside the LazyColumn scope. There could be other reasons for" + " this to happen: your ComposeView was added into a LinearLayout with some weight, you applied " + "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source" + " of infinite constraints in the hierarchy above the scrolling container."
            )
        }
    } else if (constraints.maxWidth == Integer.MAX_VALUE) {
        a_2.c(
            "Horizontally scrollable component was measured with an infinity maximum width constraints, " + "which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll" + "()). If you want to add a header before the list of items please add a header as a separate " + "item() before the main items() inside the LazyRow scope. There could be other reasons for this to" + " happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize" + "(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite " + "constraints in the hierarchy above the scrolling container."
        )
    }
}

/**
 * Clips drawing to shape through a graphics layer; the layout size is unchanged.
 */
fun Modifier.clipToShape(shape: Shape): Modifier {
    return graphicsLayer(shape = shape, clip = true)
}

/**
 * With the layer's default shape, clipping follows the layer's rectangular bounds.
 */
fun Modifier.clipToLayerBounds(): Modifier {
    return graphicsLayer(clip = true)
}

/**
 * Pairs the raw value and the type reported for the same id into one TypedValue.
 */
fun ResourceProvider.resolveTypedValue(id: Int): TypedValue {
    val value = getValue(id)
    return TypedValue.of(value, getType(id))
}

fun ResourceProvider.resolveStringResource(id: Int): StringResource {
    return StringResource.of(getString(id))
}

/**
 * Picks a display title by falling back in order: the activity's title, its manifest label
 * resource, its non-localized label, the class name from ActivityInfo, then localClassName. Any
 * exception returns the application label instead. This includes a failed getActivityInfo lookup,
 * which runs before the title is checked.
 */
fun getActivityTitle(activity: Activity): String {
    return try {
        val activityInfo = activity.packageManager.getActivityInfo(activity.componentName, 128)
        if (!activity.title.isBlank()) {
            activity.title.toString()
        } else {
            if (activityInfo.labelRes != 0) {
                activity.getString(activityInfo.labelRes)
            } else {
                if (!activityInfo.nonLocalizedLabel.isBlank()) {
                    activityInfo.nonLocalizedLabel.toString()
                } else {
                    if (!activityInfo.name.isBlank()) {
                        activityInfo.name
                    } else {
                        activity.localClassName
                    }
                }
            }
        }
    } catch (e: Exception) {
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
    }
}

/**
 * True only when media info exists and its stream type equals 2. A null status or null media info
 * gives false.
 */
fun isLiveStream(mediaStatus: MediaStatus?): Boolean {
    return mediaStatus?.mediaInfo?.streamType == 2
}
/**
 * False only when a live seekable range exists and reports isLiveDone. A null status or range
 * counts as not done, so the function returns true.
 */
fun isNotLiveDone(mediaStatus: MediaStatus?): Boolean {
    return mediaStatus?.liveSeekableRange?.isLiveDone != true
}

/**
 * Each call appends one new ConstraintAnchor, built from this builder and anchor, to the builder's
 * anchors.
 */
fun ConstraintBuilder.addConstraintAnchor(anchor: ContentReadyContinuation) {
    this.anchors.add(ConstraintAnchor(this, anchor, 0, 0, 1))
}
