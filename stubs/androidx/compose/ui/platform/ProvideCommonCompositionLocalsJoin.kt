// Compose UI platform (internal): ProvideCommonCompositionLocals(owner, uriHandler, content) in compiled form. The
// library's own reads its internal Owner's services (the owner is taken as Any: the Owner interface is internal); this one provides the URI handler it is given to [content].
@file:JvmName("ProvideCommonCompositionLocalsJoin")
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import joins.callComposable

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProvideCommonCompositionLocals(owner: Any, uriHandler: UriHandler, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) {
        CompositionLocalProvider(LocalUriHandler provides uriHandler) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
