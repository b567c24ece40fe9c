package contracts

import source.UserAppPreferencesDataSource

/**
 * The app's preferences store, as the user data sources see it.
 */
interface UserPreferencesStore : UserAppPreferencesDataSource
