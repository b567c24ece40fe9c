package app.events

import analytics.EventBuilder
import androidx.compose.runtime.MutableState
import app.search.ModuleViewState
import app1001.common.domain.model.Asset

/**
 * The analytics event of a click on a container's asset (AssetClickHandler sends it as kind 6):
 * the asset's id and the container's id and title. The event's name is ours; no file names it.
 */
class AssetClickEvent(
    private val kind: Int,
    private val asset: Asset,
    private val state: MutableState<ModuleViewState>,
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        val container = state.value.container
        event.name = "asset_clicked"
        event.put("contentId", asset.id)
        event.put("containerId", container.id)
        event.put("componentTitle", container.title)
    }
}
