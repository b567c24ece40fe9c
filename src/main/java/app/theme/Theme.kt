package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import joins.callComposable

/** The app's strings as the theme provides them: the configured dictionary, by key. */
val LocalStrings = staticCompositionLocalOf<Map<String, String>> { emptyMap() }

object Theme {
    val strings: Map<String, String> = emptyMap()

    /**
     * The app theme, called in compiled form: the holder's type set and the strings are provided
     * to [content].
     */
    @Suppress("UNUSED_PARAMETER")
    fun AppTheme(
        strings: Map<String, String>,
        typographyHolder: TypographyHolder,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        callComposable(composer) { AppTheme(strings, typographyHolder) { content(currentComposer, 0) } }
    }

    @Composable
    fun AppTheme(strings: Map<String, String>, typographyHolder: TypographyHolder, content: @Composable () -> Unit) {
        MaterialTheme(typography = typographyHolder.typography.value) {
            CompositionLocalProvider(LocalStrings provides strings, content = content)
        }
    }
}
