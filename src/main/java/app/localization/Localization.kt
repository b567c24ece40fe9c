package app.localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalStrings

/** The configured dictionary's text for [key]; the key itself when the dictionary has none. */
@Composable
fun stringByKey(key: String): String = LocalStrings.current[key] ?: key

/** The app's string resource [id]. */
@Composable
fun stringById(id: Int): String = stringResource(id)
