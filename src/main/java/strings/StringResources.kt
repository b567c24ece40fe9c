package strings

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.localization.stringByKey
import joins.callComposable

/** Texts by key and by resource id, called in compiled form. */
object StringResources {
    /**
     * The string resource named [key] with [args] in its placeholders; a key no resource has is the
     * dictionary's (the key itself when it has none).
     */
    fun stringByKey(key: String, args: Array<Any>, composer: Composer): String = callComposable(composer) {
        val context = LocalContext.current
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id != 0) localizedString(id, *args) else stringByKey(key)
    }

    fun stringResource(id: Int, composer: Composer, changed: Int): String =
        callComposable(composer) { localizedString(id) }
}
