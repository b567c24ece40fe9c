package app.ui.scopes

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import joins.callComposable

/** The scope content is given, and its name. */
class ContentScope(val name: String = "")

/** Content in its scope, in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ScopedContent(scope: ContentScope, modifier: Modifier, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) { Box(modifier) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }
