package viewinterop

import androidx.compose.runtime.Composer
import joins.callComposable

/** An Android view in the composition, made by its factory, in compiled form. */
object ViewContents {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun ViewContent(modifier: androidx.compose.ui.Modifier, factory: (Any?) -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.ui.viewinterop.AndroidView({ context -> android.widget.FrameLayout(context).also { factory(it) } }, modifier)
    }
}

typealias ViewContentKt = ViewContents

/** A web page in the composition, with back, in compiled form. */
object WebContents {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun WebContent(url: String, onBack: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.activity.compose.BackHandler(onBack = onBack)
        androidx.compose.ui.viewinterop.AndroidView({ context -> android.webkit.WebView(context).also { it.loadUrl(url) } })
    }
}

typealias WebContentKt = WebContents
