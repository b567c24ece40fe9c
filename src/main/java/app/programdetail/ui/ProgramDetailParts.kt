package app.programdetail.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.cms.Container

/** The channel block of the programme page: the channel's name. */
@Composable
internal fun Channel.ChannelContent() {
    Text(name)
}

/** Whether the asset is among the user's favourites, as its details loaded it. */
internal fun MediaAsset.isFavorite(): Boolean = (this as? Asset)?.isFavorite == true

/**
 * The programme page's navigation actions (its page's containers, opened through [onAction]).
 * Smaller form: the arguments the page hands on, which the modal surface does not show yet.
 */
class ProgramActionsLambda(
    val isAvailable: Boolean,
    val containers: List<Container>,
    val isLive: Boolean,
    val onAction: (Any?) -> Unit,
    val tabIndex: Int,
)
