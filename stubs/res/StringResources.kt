// Compose UI: stringResource(id) with an R id, called in compiled form.
package res

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import joins.callComposable

object StringResources {
    fun string(id: Int, composer: Composer, changed: Int): String = callComposable(composer) { stringResource(id) }
}
