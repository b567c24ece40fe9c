package domain

import app1001.data.preferences.UserDataRepository

/**
 * The app's data repository, served by DataRepositoryImpl: the user's data (UserDataRepository).
 */
interface DataRepository : UserDataRepository
