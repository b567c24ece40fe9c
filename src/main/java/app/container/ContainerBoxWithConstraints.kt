package app.container

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.asset.ui.CategoryGrid
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlin.math.roundToInt

/**
 * Content of the container's BoxWithConstraints: derives the column count from the
 * available width and the template's item type, then renders the grid.
 */
class ContainerBoxWithConstraints(
    private val state: PlayerAnalyticsEvent,
    private val showHeader: Boolean,
    private val items: List<Asset>,
    private val header: ComposableLambda,
    private val onItemClick: (Asset) -> Unit,
    private val columns: Int,
    private val selectable: Boolean,
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Available width in dp; infinite when the width is unbounded
        val constraints = boxScope.constraints
        // Unbounded width yields infinity, and roundToInt turns positive infinity into
        // Int.MAX_VALUE columns.
        val screenWidth: Float = if (constraints.hasBoundedWidth) {
            boxScope.maxWidth.value
        } else {
            Float.POSITIVE_INFINITY
        }

        // Wide and continue-watching items take more room per column
        val itemType = state.template.itemType
        val itemWidth: Int = when (itemType) {
            is Container.ItemType.Wide,
            is Container.ItemType.ContinueWatching,
            -> 182
            else -> 112
        }
        val ratio = screenWidth / itemWidth.toFloat()
        // For example, 364 dp of wide items gives 364 / 182 = 2 columns, and 360 dp of other items
        // gives 3.2, so 3. Widths under half an item round to 0 columns.
        val columnCount = ratio.roundToInt()

        val spacing = state.spacing()

        CategoryGrid.Grid(
            showHeader,
            items,
            header,
            columnCount,
            spacing,
            onItemClick,
            false,
            columns,
            selectable,
        )
    }
}
