/*
 * Stores the arguments of a HomeSections.bannerContent call, including the slot composable, so
 * invoking this object with no arguments renders the banner again.
 */
package app.container

import androidx.compose.runtime.Composable
import app.dispatch2.Dispatcher2
import app1001.common.domain.model.Asset

/**
 * Recomposes HomeSections.bannerContent with the captured arguments.
 * Both values of [kind] do the same.
 */
class ContainerSectionLambda(
    private val state: Dispatcher2,
    private val onRetry: (Asset) -> Unit,
    private val onClick: (Asset) -> Unit,
    private val content: (Asset) -> Unit,
    private val extra: (Asset) -> Unit,
    private val onDismiss: () -> Unit,
    private val flags: Int,
    private val title: String,
    private val slotContent: (@Composable () -> Unit),
    private val changedFlags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // The first nine constructor values are passed on in their declared order, so reordering
        // the constructor changes which callback bannerContent gets in each position.
        HomeSections.bannerContent(
            state,
            onRetry,
            onClick,
            content,
            extra,
            onDismiss,
            flags,
            title,
            slotContent,
        )
    }
}
