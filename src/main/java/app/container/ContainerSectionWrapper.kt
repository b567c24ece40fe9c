/*
 * Keeps every argument of a HomeSections.containerItems call, so invoking this object with no
 * arguments draws the same item list, header, callbacks and container again.
 */
package app.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container

/**
 * Recomposes HomeSections.containerItems with the captured arguments.
 */
class ContainerSectionWrapper(
    private val items: List<Asset>,
    private val enabled: Boolean,
    private val header: ComposableLambda,
    private val state: PlayerAnalyticsEvent,
    private val onAssetClick: (Asset) -> Unit,
    private val onContainerClick: (Asset) -> Unit,
    private val onRetry: () -> Unit,
    private val row: Int,
    private val container: Container,
    private val title: String,
    private val isLive: Boolean,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) {
    @Composable
    operator fun invoke() {
        // The first eleven fields are passed on in declared order, which matches the argument
        // order ContainerAnimatedContent uses when it calls containerItems directly.
        HomeSections.containerItems(
            items,
            enabled,
            header,
            state,
            onAssetClick,
            onContainerClick,
            onRetry,
            row,
            container,
            title,
            isLive,
        )
    }
}
