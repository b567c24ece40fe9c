package strings

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import joins.callComposable

/** Compose UI's stringResource called in compiled form: by id, or by the string's name. */
object StringResources {
    fun stringResource(id: Int, args: Array<Any>, composer: Composer): String =
        callComposable(composer) { stringResource(id, *args) }

    /** The string named [key], formatted with [args]; a name no string has is shown as it is. */
    fun keyedString(key: String, args: Array<Any>, composer: Composer): String = callComposable(composer) {
        val context = LocalContext.current
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id == 0) key else stringResource(id, *args)
    }
}
