package app.holder

import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.Show
import config.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import repository.ContentRepository

/**
 * The data sources pair and the content repository, for the player and search view models.
 */
class MultiHolder(val dataSources: ConfigRepository, val contentRepository: ContentRepository) {
    /** The show [showId] from the catalogue, marked with whether it is a favourite (the local source, first). */
    fun observeFavoriteShow(showId: String): Flow<Show> = combine(
        flow { emit(contentRepository.getAsset(showId).getOrThrow() as Show) },
        (dataSources.first as LocalDataSourceImpl).observeFavoriteContent(showId),
    ) { show, favorite -> show.copy(isFavorite = favorite) }
}
