package app.container

import androidx.compose.runtime.MutableState
import app.analytics.EventTracker
import app.events.AssetClickEvent
import app.json.AnalyticsRegistry
import app.json.postRailAssetEvent
import app.search.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.cms.Container

/**
 * Handles a click on an asset of a container: reports the click, then plays the asset,
 * opens its details or opens content discovery depending on the container.
 */
class AssetClickHandler(
    private val onPlayback: (Asset) -> Unit,
    private val onDetail: (Asset) -> Unit,
    private val onDiscovery: (Container, Asset) -> Unit,
    private val state: MutableState<ModuleViewState>,
) : (Asset) -> Unit {
    /**
     * The click is reported before any navigation callback runs, and exactly one of the four
     * callbacks runs per click.
     */
    override fun invoke(asset: Asset) {
        postRailAssetEvent(
            state.value.container.title,
            asset,
        )
        val tracker = AnalyticsRegistry.tracker()
        tracker.track(AssetClickEvent(6, asset, state))

        val hasLiveContent = state.value.container.isLiveContent()
        // This is checked first, so a live container never reaches the continue-watching or
        // discovery branches.
        if (hasLiveContent) {
            // Only an active live asset is played directly
            when (asset.liveStatus) {
                LiveStatus.LIVE_ACTIVE -> {
                    onPlayback.invoke(asset)
                }

                else -> {
                    // Any live status other than LIVE_ACTIVE opens details.
                    onDetail.invoke(asset)
                }
            }
        } else if (state.value.container.template.itemType is Container.ItemType.ContinueWatching) {
            onPlayback.invoke(asset)
        } else if (state.value.container.isContentDiscovery()) {
            onDiscovery(state.value.container, asset)
        } else {
            onDetail.invoke(asset)
        }
    }
}
