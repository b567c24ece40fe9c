package app.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.settings.ui.SettingsScreenLambda
import composable.ComposableBlocks
import joins.callComposable

/**
 * A static page in compiled form: its title in a top bar with back and its HTML text, aligned by the language [source]
 * (the first-commit SettingsScreenLambda's kind 1, which the legal pages show too).
 */
object PageContentCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pageContent(onBack: () -> Unit, title: String, text: String, source: String, composer: Composer, changed: Int) =
        callComposable(composer) {
            ComposableBlocks.remember(-632088120, currentComposer, SettingsScreenLambda(title, onBack, text, source)).invoke(currentComposer, 0)
        }
}

typealias PageContentKt = PageContentCalls
