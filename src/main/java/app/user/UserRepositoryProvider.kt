package app.user

import app1001.data.preferences.UserDataRepository

/** Hands the user's data repository to the view models. */
interface UserRepositoryProvider {
    val repository: UserDataRepository
}
