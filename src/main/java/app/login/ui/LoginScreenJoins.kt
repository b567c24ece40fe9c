package app.login.ui

import androidx.compose.runtime.Composer
import list.ListState
import password.PasswordFormState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Closes the group the compiled body opened last: a node ([node]) or a replace group. */
internal fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The password's rules, each with whether the typed password meets it. */
internal val PasswordFormState.ruleResults get() = ruleStates

/** An unmet rule shows as an error once something is typed. */
internal val PasswordFormState.showErrors get() = password.isNotEmpty()

/** The load-more row came into view: the next page loads unless one is loading. */
class LoadMoreEffect(
    private val listState: ListState,
    private val items: List<*>,
    private val loading: Boolean,
    private val onLoadMore: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!loading && items.isNotEmpty()) onLoadMore()
    }
}
