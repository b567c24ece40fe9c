// Compose UI resources: stringResource(id) (c) and stringResource(id, formatArgs) (d), called in compiled form;
// e formats a text the caller already holds with its arguments.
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

    @JvmStatic
    fun e(text: String?, args: Array<Any?>, composer: Composer): String =
        if (args.isEmpty()) text.orEmpty() else text.orEmpty().format(*args)
}
