/*
 * Stores the arguments of a HomeSections.gridPage call in fields, so invoking this object runs
 * that call again as a composable.
 */
package app.container

import androidx.compose.runtime.Composable
import app.dispatch2.Dispatcher2
import app.ui.screens.ShapeSpec
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container

/**
 * Recomposes HomeSections.gridPage with the captured arguments.
 * Both values of [kind] do the same.
 */
class ContainerFooterLambda(
    private val state: ShapeSpec,
    private val viewState: Dispatcher2,
    private val content: (Container, Int) -> Unit,
    private val onRetry: (Asset) -> Unit,
    private val flags: Int,
    private val changedFlags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // The arguments go to gridPage in the same order as the constructor's first five
        // parameters.
        HomeSections.gridPage(
            state,
            viewState,
            content,
            onRetry,
            flags,
        )
    }
}
