/*
 * Models a serializable CMS container: a titled row of assets, its layout template and how it
 * links elsewhere. A Template pairs a layout (carousel, grid or hero) with the card style of its
 * items. isPaginationEnabled decides from the query, the view-all flag and the template whether
 * more items may be loaded. ContainerType turns the CMS's raw type string into an enum value, or
 * null.
 */
package app1001.common.domain.model.cms

import app1001.common.domain.model.Asset
import kotlinx.serialization.Serializable

@Serializable
data class Container(
    // The CMS entry's key, e.g. "c-hero"; empty for a container built in the app.
    val id: String = "",
    val title: String = "",
    val template: Template,
    val isViewAll: Boolean = false,
    val isContentDiscovery: Boolean = false,
    val items: List<Asset> = emptyList(),
    val query: String = "",
    val recommendationId: String = "",
    val isLiveContent: Boolean = false,
    val type: ContainerType? = null,
    val linkPath: String? = null,
    val image: String? = null,
    val imageLandscape: String? = null,
    val topic: String? = null
) {
    /**
     * All three checks must pass: a non-empty query, not view-all and a non-hero template give
     * true. For example, query "x" with a Carousel gives true, the same with a Hero gives false,
     * and an empty query gives false whatever the template.
     */
    fun isPaginationEnabled(): Boolean = query.isNotEmpty() && !isViewAll && template !is Template.Hero

    // Callers ask these flags as calls; the JVM names keep clear of the properties' getters.
    @JvmName("contentDiscovery")
    fun isContentDiscovery(): Boolean = isContentDiscovery

    @JvmName("liveContent")
    fun isLiveContent(): Boolean = isLiveContent

    enum class ContainerType(val rawName: String) {
        InternalLink("internal-link"),
        ExternalLink("external-link"),
        NonClickable("non-clickable");

        companion object {
            /**
             * Only these exact lowercase strings match; null, unknown or differently cased input
             * gives null. A new constant also needs its own branch here, since rawName is not
             * consulted.
             */
            fun get(type: String?): ContainerType? {
                return when (type) {
                    "internal-link" -> InternalLink
                    "external-link" -> ExternalLink
                    "non-clickable" -> NonClickable
                    else -> null
                }
            }
        }
    }

    @Serializable
    sealed interface ItemType {
        @Serializable
        object MovieRecommendations : ItemType
        @Serializable
        object ShowRecommendations : ItemType
        @Serializable
        object Portrait : ItemType
        @Serializable
        object Category : ItemType
        @Serializable
        object Wide : ItemType
        @Serializable
        object FullWidth : ItemType
        @Serializable
        object ContinueWatching : ItemType
    }

    @Serializable
    sealed interface Orientation {
        @Serializable
        object Vertical : Orientation
        @Serializable
        object Horizontal : Orientation
    }

    @Serializable
    sealed interface Template {
        val itemType: ItemType

        @Serializable
        data class Carousel(
            override val itemType: ItemType
        ) : Template

        @Serializable
        data class Grid(
            override val itemType: ItemType
        ) : Template

        /**
         * Defaults to Wide items, so Hero() can be built without naming an item type.
         */
        @Serializable
        data class Hero(
            override val itemType: ItemType = ItemType.Wide
        ) : Template
    }
}
