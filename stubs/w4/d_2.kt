// Compose UI resources: stringResource(id) (c) and stringResource(id, formatArgs) (d), called in compiled form.
package w4

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import joins.callComposable

object d_2 {
    @JvmStatic
    fun c(id: Int, composer: Composer, changed: Int): String = callComposable(composer) { stringResource(id) }

    @JvmStatic
    fun d(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
        callComposable(composer) { stringResource(id, *formatArgs.requireNoNulls()) }
}
