package app.lambda

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The one kind of the first-commit MultiActionLambda (its kind 5, app/lambda/MultiActionLambda.kt, which comes in with
 * the components' issue) that the settings screens' gallery uses: a page tapped scrolls the pager to it, in [scope].
 * When the first-commit class comes in, its constructor takes this call and this join goes.
 */
fun MultiActionLambda(kind: Int, scope: CoroutineScope, state: PagerState): (Any?) -> Any? = { page ->
    if (kind == 5) scope.launch { state.animateScrollToPage(page as Int) }
    Unit
}
