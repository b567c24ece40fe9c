/*
 * Renders either a titled panel or a back button, both wired to the same action and chosen by
 * variant. Variant 3 nests a variant 2 instance as the panel's content, so the panel shows the
 * back button.
 */
package app.screen.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.BackButton
import app.ui.components.TextPanel
import tv.app1001.android.R
import kotlin.jvm.functions.Function2

class SectionContent(val action: () -> Unit, val variant: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		when (variant) {
			3 -> {
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val title = stringResource(R.string.myList, composer, 0)
					TextPanel(
						Modifier,
						0L,
						0L,
						f0.c_2.e(-415568502, composer, SectionContent(action, 2)),
						title,
						null,
						null,
						0L,
						composer,
						3078,
						230
					)
				}
			}
			else -> {
				// Any variant other than 3 lands here, including the nested 2.
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					BackButton(action, composer, 0)
				}
			}
		}
	}
}
