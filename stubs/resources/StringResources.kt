// Compose UI: stringResource(id) with an R id, under the name the error dialogs call it by (load), and in compiled form
// (stringResource, stringResourceWithArgs).
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object StringResources {
    @Composable
    fun load(id: Int): String = stringResource(id)

    @Suppress("UNUSED_PARAMETER")
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): String = joins.callComposable(composer) { load(id) }

    fun stringResourceWithArgs(id: Int, args: Array<Any>, composer: androidx.compose.runtime.Composer): String =
        joins.callComposable(composer) { stringResource(id, *args) }
}
