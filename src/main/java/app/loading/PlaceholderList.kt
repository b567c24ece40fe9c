package app.loading

import androidx.compose.foundation.lazy.LazyListScope
import app.cast.ui.programItemPlaceholder

/** A programme list while it loads: three placeholder rows. */
val placeholderListContent: LazyListScope.() -> Unit = {
    items(3) { programItemPlaceholder() }
}
