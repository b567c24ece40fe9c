/*
 * Renders one container section inside an AnimatedVisibility. It reads the current
 * ModuleViewState, builds a header and an AssetClickHandler, and passes them with the items,
 * loading flag and container to HomeSections.containerItems, followed by a full-width spacer. The
 * header and the handler keep the MutableState itself, so they read the state when they run rather
 * than the values read here.
 */
package app.container

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.header.ContainerHeaderContent
import app.search.ModuleViewState
import app.ui.theme.AppDimens
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container

/**
 * Content of the container's AnimatedVisibility: renders the container's items
 * followed by a full-width spacer.
 */
class ContainerAnimatedContent(
    private val state: MutableState<ModuleViewState>,
    private val onPlayback: (Asset) -> Unit,
    private val onDetail: (Asset) -> Unit,
    private val onDiscovery: (Container, Asset) -> Unit,
    private val onContainerClick: (Asset) -> Unit,
    private val onRetry: () -> Unit,
    private val flags: Int,
    private val title: String,
    private val extra: (Asset) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading state.value during composition makes this composable recompose whenever the
        // state changes.
        val viewState = state.value

        val items = viewState.items
        val isLoading = viewState.isLoading
        val isLive = viewState.container.isLiveContent()
        val playerEvent = PlayerAnalyticsEvent(viewState.container.template)
        val container = viewState.container

        // The header is wrapped as a remembered composable lambda because containerItems takes a
        // ComposableLambda.
        val header = rememberComposableLambda(
            -121730311,
            true,
            ContainerHeaderContent(15, state, extra),
        )

        // Keyed only on the inputs AssetClickHandler uses, so one handler survives recompositions
        // and is rebuilt only when the state or one of these three callbacks changes.
        val callbackObj = remember(state, onPlayback, onDetail, onDiscovery) {
            AssetClickHandler(onPlayback, onDetail, onDiscovery, state)
        }

        HomeSections.containerItems(
            items,
            isLoading,
            header,
            playerEvent,
            callbackObj,
            onContainerClick,
            onRetry,
            flags,
            container,
            title,
            isLive,
        )

        Spacer(
            modifier = Modifier.height(AppDimens.sectionSpacing).fillMaxWidth(1f),
        )
    }
}
