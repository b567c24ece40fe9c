// Compose foundation: rememberLazyListState(), called in compiled form; LazyListScope and its item in compiled form.
package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

object ListStates {
    @JvmStatic
    fun remember(composer: Composer): LazyListState = callComposable(composer) { rememberLazyListState() }
}

/**
 * LazyListScope as compiled list content receives it, with its item(key, contentType, content) called in compiled form
 * (addItem; a set bit of the mask leaves the key out). It hands every call on to the list's own scope.
 */
class ListScope(private val scope: LazyListScope) : LazyListScope by scope {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addItem(scope: ListScope, key: Any?, content: Any, defaults: Int) =
            scope.item(if (defaults and 1 != 0) null else key) { (content as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0) }
    }
}

typealias ListState = androidx.compose.foundation.lazy.LazyListState
