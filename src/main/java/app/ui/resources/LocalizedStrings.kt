package app.ui.resources

import androidx.compose.runtime.Composable

/** The app's string resource [id]. */
@Composable
fun localizedString(id: Int): String = strings.localizedString(id)

/** The dictionary's text for [key] (the key itself when it has none). */
@Composable
fun localizedStringByKey(key: String): String = strings.localizedStringByName(key)
