/*
 * Converts a CMS container response into the domain Container. Its item-type and template strings
 * become Container's item type and template values. Each item goes through
 * AssetResponseMapper.toAsset with the container's own id as containerId, so every asset records
 * the container it came from. The remaining fields are copied across as they are.
 */
package mapper

import app1001.common.domain.model.cms.Container
import network.ContainerResponse

/** The CMS container entry as a container, its items as assets of that container. */
fun ContainerResponse.toContainer(assetMapper: AssetResponseMapper, imageBaseUrl: String): Container {
    // Matching is exact and case-sensitive, so any other value falls back to Portrait: "Wide" or
    // "portrait" both give Portrait.
    val itemType = when (itemType) {
        "wide" -> Container.ItemType.Wide
        "full-width" -> Container.ItemType.FullWidth
        "category" -> Container.ItemType.Category
        "continue-watching" -> Container.ItemType.ContinueWatching
        "movie-recommendations" -> Container.ItemType.MovieRecommendations
        "show-recommendations" -> Container.ItemType.ShowRecommendations
        else -> Container.ItemType.Portrait
    }
    // The template wraps the item type chosen above; any template other than "hero" or "grid"
    // gives Carousel, e.g. "carousel" or "list".
    return Container(
        id = id,
        title = title,
        template = when (template) {
            "hero" -> Container.Template.Hero(itemType)
            "grid" -> Container.Template.Grid(itemType)
            else -> Container.Template.Carousel(itemType)
        },
        isViewAll = viewAll,
        isContentDiscovery = contentDiscovery,
        items = items.map { assetMapper.toAsset(it, imageBaseUrl, id) },
        query = query,
        recommendationId = recommendationId,
        isLiveContent = liveContent,
        type = Container.ContainerType.get(type),
        linkPath = linkPath,
        image = image,
        imageLandscape = imageLandscape,
        topic = topic,
    )
}
