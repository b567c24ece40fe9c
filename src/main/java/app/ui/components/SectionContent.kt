package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import f0.b_2

/** One lazy-list item that composes a section's content; kinds 5 to 7 are the three sections of a page. */
class SectionContent(private val content: b_2, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content.invoke(composer, changed and 0xe)
    }
}
