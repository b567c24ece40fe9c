package app.container

import app1001.common.domain.model.cms.Container

/**
 * A rail's template as the rail composables read it: the template, and the aspect ratio (width
 * over height) of its cards, which the callers name spacing.
 */
class PlayerAnalyticsEvent(val template: Container.Template) {
    fun spacing(): Float = when (template.itemType) {
        Container.ItemType.Portrait,
        Container.ItemType.MovieRecommendations,
        -> 2f / 3f

        Container.ItemType.Wide,
        Container.ItemType.Category,
        Container.ItemType.ShowRecommendations,
        Container.ItemType.ContinueWatching,
        Container.ItemType.FullWidth,
        -> 16f / 9f
    }
}
