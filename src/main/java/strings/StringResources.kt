package strings

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.localization.stringByKey
import joins.callComposable

/** Compose UI's stringResource called in compiled form: by id, or by the string's name. */
object StringResources {
    fun stringResource(id: Int, args: Array<Any>, composer: Composer): String =
        callComposable(composer) { stringResource(id, *args) }

    fun stringResource(id: Int, composer: Composer, changed: Int): String =
        callComposable(composer) { localizedString(id) }

    /** The string named [key], formatted with [args]; a name no string has is shown as it is. */
    fun keyedString(key: String, args: Array<Any>, composer: Composer): String = callComposable(composer) {
        val context = LocalContext.current
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id == 0) key else stringResource(id, *args)
    }

    /**
     * The string resource named [key] with [args] in its placeholders; a key no resource has is the
     * dictionary's (the key itself when it has none).
     */
    fun stringByKey(key: String, args: Array<Any>, composer: Composer): String = callComposable(composer) {
        val context = LocalContext.current
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id != 0) localizedString(id, *args) else stringByKey(key)
    }
}
