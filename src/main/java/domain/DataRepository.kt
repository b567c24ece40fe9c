package domain

import app1001.data.preferences.UserDataRepository

/**
 * The app's data repository, served by DataRepositoryImpl: the user's data (UserDataRepository), and the signed-in user as the content repositories read it.
 */
interface DataRepository : UserDataRepository, app.account.AccountRepository
