/*
 * Renders a category's body as a composable that takes padding. When the state has no items and is
 * not loading, it shows a padded no-content message. Otherwise it passes the items, a grid
 * template for the container's item type and the padding to CategoryGrid. The incoming change
 * flags decide whether the whole body is skipped, and the padding's flag bits are passed on to the
 * grid.
 */
package app.screen.content

import Q.G3_2
import Q.I3_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.asset.ui.CategoryGrid
import app.dispatch2.CategoryState
import app.ui.screens.AppColorsLocal
import app1001.common.domain.model.cms.Container
import tv.app1001.android.R
import kotlin.jvm.functions.Function3

class CategoryContent(
	val state: CategoryState,
	val onItemClick: () -> Unit,
	val showTitle: Boolean,
	val columns: Int,
	val enabled: Boolean,
	val onAction: (Any?) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
	override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
		var flags = changed
		// Bits 0xe hold the padding's change state. If the caller left them unset, the composer is
		// asked and 4 (changed) or 2 (unchanged) is recorded.
		if ((flags and 0xe) == 0) {
			flags = flags or if (composer.changed(paddingValues)) 4 else 2
		}
		if ((flags and 0x5b) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// A loading state with no items still takes the grid branch, so the message appears
			// only after loading has finished.
			if (state.items.isEmpty() && !state.isLoading) {
				// Empty state: a single message in place of the grid
				composer.startReplaceableGroup(888568415)
				val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
				val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 32f, 16f, 16f, 32f)
				val text = stringResource(R.string.categoryNoContentText, composer, 0)
				val style = composer.consume(I3_2.b).b
				val fontSize = Ka.c_2.L(24)
				composer.startReplaceableGroup(-1647318738)
				val colors = composer.consume(AppColorsLocal)
				composer.endReplaceableGroup()
				G3_2.b(
					text, paddedModifier, colors.onSurface, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
					style, composer, 3120, 0, 65520
				)
				composer.endReplaceableGroup()
			} else {
				composer.startReplaceableGroup(888989147)
				val grid = Container.Template.Grid(state.container.itemType)
				val itemContent = SwitchingLambda(8, state, onAction)
				// Shifting by 12 moves the padding's bits into 0xe000, the slot of CategoryGrid's
				// fifth argument. For example, a changed padding, 4, becomes 0x4000.
				val gridFlags = (Container.Template.Grid.`$stable` shl 9) or 0x200 or ((flags shl 12) and 0xe000)
				CategoryGrid(
					null, false, state.items, grid, paddingValues, itemContent, 0, onItemClick, showTitle, columns, enabled,
					composer, gridFlags, 0, 67
				)
				composer.endReplaceableGroup()
			}
		}
	}
}
