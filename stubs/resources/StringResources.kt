// Compose UI: stringResource(id) with an R id, under the name the error dialogs call it by (load), or in compiled
// form (stringResource).
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object StringResources {
    @Composable
    fun load(id: Int): String = stringResource(id)

    fun stringResource(id: Int, composer: Composer, changed: Int): String = joins.callComposable(composer) { stringResource(id) }
}
