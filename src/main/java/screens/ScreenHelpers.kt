package screens

import androidx.compose.runtime.Composer
import category.CategoryContent
import joins.callComposable
import rows.SwitchRow

/** Screens in compiled form: a category page and the screen view a screen logs while it shows. */
object ScreenHelpers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trackScreenView(title: String, type: String, composer: Composer, changed: Int) =
        callComposable(composer) { SwitchRow.trackScreen(title, type) }

    /**
     * A category's page: its view model's items under a bar with its title and the back button ([navigator]), as the
     * category route shows them (category.CategoryContent); a card's tap goes to [onItemClick].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun categoryScreen(
        liveContent: Boolean,
        viewModel: catalog.CategoryViewModel,
        navigator: routing.Navigator,
        onItemClick: (Any?) -> Unit,
        tabIndex: Int,
        composer: Composer,
        changed: Int,
    ) = CategoryContent(viewModel, { navigator() }, onItemClick, composer, 0)
}
