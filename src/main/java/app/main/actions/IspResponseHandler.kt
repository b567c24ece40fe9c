/*
 * Loads ISP data and passes a successful result to handleAutoLogin; failures are only logged.
 */
package app.main.actions

import timber.log.Timber

internal suspend fun MainViewModel.ispResponseHandler() {
    ispLoader
        .load()
        .onSuccess {
            handleAutoLogin(it)
        }
        .onFailure {
            Timber.d(it)
        }
}
