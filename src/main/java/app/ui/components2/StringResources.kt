package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/** Strings by resource id, and by resource name (the keys the backend sends). */
object StringResources {
    @Composable
    fun stringForKey(key: String): String {
        val context = LocalContext.current
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) key else stringResource(id)
    }

    @Composable
    fun stringFor(id: Int): String = stringResource(id)
}
