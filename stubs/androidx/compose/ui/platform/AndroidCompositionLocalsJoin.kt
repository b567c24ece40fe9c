// Compose UI for Android (an AAR): ProvideAndroidCompositionLocals(view, content) in compiled form, for the composition's
// composition) and ProvideAndroidCompositionLocals(view, content) in compiled form, which provides the view's context to
// the content.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import joins.callComposable


object AndroidCompositionLocals_androidKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ProvideAndroidCompositionLocals(view: AndroidComposeView, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        CompositionLocalProvider(LocalContext provides view.context) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
