/*
 * Renders the row of action buttons on a content details screen, one control per entry in actions
 * and in list order, after a fixed top spacer. Each click goes to the matching ActionHandler
 * method. Subscribe, Play and ExternalContentPlay first report screenType, premiumContentType and
 * mediaAsset through onClick and then call the handler, while every other action goes straight to
 * the handler. Text buttons share the row's width by weight, and icon buttons keep their own size.
 * The favorite and subscribe state holders are not read here; they are only passed on to the
 * handler's onFavorite.
 */
package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import app.programdetail.effects.ActionHandler
import com.google.accompanist.placeholder.material.placeholder
import components.RoundIconButton
import components.TextButton
import downloads.DownloadButton
import strings.formatString
import theme.AppColorsLocal
import tv.app1001.android.R

@Composable
internal fun ActionButtons(
    placeHolder: Boolean,
    actions: List<Action>,
    premiumContentType: PremiumContentType,
    actionHandler: ActionHandler,
    allowFavorite: Boolean,
    onFavoriteClicked: MutableState<Boolean>,
    onSubscribeClicked: MutableState<Boolean>,
    onClick: (
        screenType: Int,
        contentType: PremiumContentType,
        mediaAsset: MediaAsset?
    ) -> Unit,
    screenType: Int,
    mediaAsset: MediaAsset?
) {

    // The spacer is emitted as a sibling ahead of the Row rather than as padding on it, so the
    // vertical gap only appears when the caller stacks its children vertically.
    Spacer(modifier = Modifier.height(ActionsTopPadding))

    // One placeholder covers the whole row, so while placeHolder is true every button sits under a
    // single half-transparent surface block instead of getting its own placeholder.
    val modifier = Modifier
        .fillMaxWidth(1f)
        .padding(horizontal = DetailsHorizontalPadding)
        .placeholder(visible = placeHolder, color = AppColorsLocal.current.surface.copy(alpha = 0.5f))

    // spacedBy puts ActionsSpacing only between children that are actually emitted, so actions
    // that render nothing leave no extra gap.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ActionsSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The position of each action in the list sets its position in the row. Duplicates are not
        // filtered, so a repeated action gives a repeated button.
        actions.forEach { action ->
            when (action) {
                // Subscribe and ComingSoon are matched as single objects, while the other branches
                // match subtypes with is and read data from them.
                Action.Subscribe -> {
                    // Every text button uses weight 2f, so together they split the width left
                    // after the unweighted icon buttons equally. For example, two text buttons
                    // each get half of that width.
                    TextButton(
                        text = stringResource(R.string.subscribeToWatch),
                        onClick = {
                            onClick(screenType, premiumContentType, mediaAsset)
                            actionHandler.onSubscribe()
                        },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        tag = "details_subscribe_button"
                    )
                }

                is Action.Play -> {
                    // This is the only text button whose enabled state comes from the action. Its
                    // click reports through onClick first and then calls onPlay.
                    TextButton(
                        text = stringResource(R.string.startWatching),
                        onClick = {
                            onClick(screenType, premiumContentType, mediaAsset)
                            actionHandler.onPlay(action)
                        },
                        modifier = Modifier.weight(2f),
                        isEnabled = action.isEnabled,
                        fontSize = 16.sp,
                        tag = "details_play_button"
                    )
                }

                is Action.ExternalContentPlay -> {
                    // The label depends only on isOsn. When that is false, watchOnTod is shown
                    // whatever the other content type is. The click goes to the same onPlay used
                    // by Play.
                    TextButton(
                        text = if (premiumContentType.isOsn()) stringResource(R.string.watchOnOsnPlus) else stringResource(
                            R.string.watchOnTod
                        ),

                        onClick = {
                            onClick(screenType, premiumContentType, mediaAsset)
                            actionHandler.onPlay(action)
                        },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        tag = "details_external_play_button"
                    )
                }

                is Action.RestrictedContentPlay -> {
                    // Unlike the external branch, this one chooses among three labels and passes
                    // the result through formatString. It calls onRestrictedPlay without reporting
                    // through onClick.
                    TextButton(
                        text = formatString(
                            when {
                                // isOsn is checked before isTod, so a type for which both are true
                                // gets the watchOnOsnPlus label.
                                premiumContentType.isOsn() -> stringResource(R.string.watchOnOsnPlus)
                                premiumContentType.isTod() -> stringResource(R.string.watchOnTod)
                                else -> stringResource(R.string.play)
                            }
                        ),
                        onClick = {
                            actionHandler.onRestrictedPlay(action)
                        },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        tag = "details_restricted_play_button"
                    )

                }

                is Action.WatchForFree -> {
                    // The button shows the register label but calls onWatchForFree with the
                    // action, and skips onClick.
                    TextButton(
                        text = stringResource(R.string.registerToWatch),
                        onClick = {
                            actionHandler.onWatchForFree(action)
                        },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        tag = "details_watch_for_free_button"
                    )
                }

                is Action.Share -> {
                    // The icon buttons have no weight, so they take their own size and the
                    // weighted text buttons fill what remains.
                    RoundIconButton(
                        modifier = Modifier.testTag("details_share_button"),
                        asset = R.drawable.ic_share,
                        border = BorderStroke(1.5.dp, AppColorsLocal.current.outline),
                        onClick = {
                            actionHandler.onShare(action)
                        }
                    )
                }

                is Action.Download -> {
                    // The download state and progress are read from action.asset each time this
                    // composes, so the button reflects whatever asset the current action carries.
                    DownloadButton(
                        modifier = Modifier.testTag("details_download_button"),
                        onClick = {
                            actionHandler.onDownload(action)
                        },
                        state = action.asset.state,
                        downloadProgress = action.asset.downloadProgress
                    )
                }

                is Action.Favorite -> {
                    // The icon switches between the cancel and add drawables by isFavorite.
                    // allowFavorite and both MutableStates are passed unchanged, so any change to
                    // them is up to onFavorite.
                    RoundIconButton(
                        modifier = Modifier.testTag("details_favorite_button"),
                        backgroundColor = AppColorsLocal.current.accent,
                        asset = if (action.isFavorite)
                            R.drawable.ic_favorite_cancel
                        else
                            R.drawable.ic_favorite,
                        iconTint = AppColorsLocal.current.outline,
                        border = BorderStroke(1.5.dp, AppColorsLocal.current.outline),
                        onClick = {
                            actionHandler.onFavorite(
                                action,
                                allowFavorite,
                                onFavoriteClicked,
                                onSubscribeClicked
                            )
                        }
                    )
                }

                Action.ComingSoon -> {
                    // A disabled button with a no-op click, shown only as a label.
                    TextButton(
                        text = stringResource(R.string.comingSoon),
                        modifier = Modifier.weight(2f),
                        onClick = {},
                        isEnabled = false,
                        fontSize = 16.sp,
                        tag = "coming_soon_button"
                    )
                }
                // These actions get no button here. The else branch also catches any other Action
                // subtype, so a new kind renders nothing until it gets its own branch.
                Action.Login -> Unit
                is Action.PlayTrailer -> Unit
                is Action.SeasonAndEpisode -> Unit
                else -> Unit
            }
        }
    }
}
