package strings

import androidx.compose.runtime.Composer
import app.localization.stringByKey
import joins.callComposable

/** Texts by the dictionary's key and by resource id, called in compiled form. */
object StringResources {
    /** The dictionary's text for [key] (the key itself when it has none); [args] fill its placeholders. */
    fun stringByKey(key: String, args: Array<Any>, composer: Composer): String =
        callComposable(composer) { stringByKey(key) }.let { if (args.isEmpty()) it else it.format(*args) }

    fun stringResource(id: Int, composer: Composer, changed: Int): String =
        callComposable(composer) { localizedString(id) }
}
