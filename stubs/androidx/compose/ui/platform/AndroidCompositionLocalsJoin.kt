// Compose UI for Android (an AAR): the composition's Android view (AndroidComposeView, here the view that holds the
// composition) and ProvideAndroidCompositionLocals(view, content) in compiled form, which provides the view's context to
// the content.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import joins.callComposable

typealias AndroidComposeView = android.view.View

object AndroidCompositionLocals_androidKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ProvideAndroidCompositionLocals(view: AndroidComposeView, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        CompositionLocalProvider(LocalContext provides view.context) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
