package app.ui.components

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig

/**
 * A swipe-to-dismiss row's thresholds (ComposeSheetLambda kind 1): the threshold between two anchors is that of the
 * direction the swipe between them goes, as [thresholds] gives it. [kind] only tells the call sites apart.
 */
@OptIn(ExperimentalMaterialApi::class)
class SearchFieldLambda(
    private val kind: Int,
    private val thresholds: (DismissDirection) -> ThresholdConfig,
) : (DismissValue, DismissValue) -> ThresholdConfig {
    override fun invoke(from: DismissValue, to: DismissValue): ThresholdConfig {
        val direction = when {
            from == to -> null
            from == DismissValue.Default -> if (to == DismissValue.DismissedToEnd) DismissDirection.StartToEnd else DismissDirection.EndToStart
            else -> if (from == DismissValue.DismissedToEnd) DismissDirection.StartToEnd else DismissDirection.EndToStart
        }
        return thresholds(direction!!)
    }
}
