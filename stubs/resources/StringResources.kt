// Compose UI: stringResource(id) with an R id, under the name the error dialogs call it by (load).
package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object StringResources {
    @Composable
    fun load(id: Int): String = stringResource(id)
}
