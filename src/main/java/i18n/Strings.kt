package i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import strings.localizedStringByName

/** The dictionary's texts the composition reads. */
val LocalStrings: ProvidableCompositionLocal<Map<String, String>> = app.theme.LocalStrings

/** The dictionary's text for [key], or the key itself when the dictionary has none. */
@Composable
fun localizedString(key: String): String = localizedStringByName(key)
