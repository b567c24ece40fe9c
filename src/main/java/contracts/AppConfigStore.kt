package contracts

/**
 * The store of the configuration fetched from the backend, as the data sources see it.
 */
interface AppConfigStore
