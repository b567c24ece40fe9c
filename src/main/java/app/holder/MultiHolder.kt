package app.holder

import config.ConfigRepository
import repository.ContentRepository

/**
 * The data sources pair and the content repository, for the player and search view models.
 */
class MultiHolder(val dataSources: ConfigRepository, val contentRepository: ContentRepository)
