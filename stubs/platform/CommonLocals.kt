// Compose UI for Android: the URI handler over the activity (AndroidUriHandler opens a URI with an ACTION_VIEW intent)
// and the common composition locals a composed view provides to its content (ProvideCommonCompositionLocals is
// internal to the library; its URI handler is the one a screen reads).
package platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import joins.callComposable

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

object CommonLocals {
    @Suppress("UNCHECKED_CAST")
    fun provide(view: AndroidComposeView, uriHandler: UriHandler, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        CompositionLocalProvider(LocalUriHandler provides uriHandler) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
