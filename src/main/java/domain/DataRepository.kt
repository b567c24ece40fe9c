package domain

/**
 * The app's data repository, served by DataRepositoryImpl.
 */
interface DataRepository
