package repository

/**
 * The graph's name for the content repository (SwitchingProvider case 25 builds it with the
 * middleware and local data sources, the remote catalogue client and the user's account).
 */
typealias ContentRepository = app.middleware.repository.MikaRepository
