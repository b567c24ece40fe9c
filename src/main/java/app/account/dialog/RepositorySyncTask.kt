/*
 * Each run makes one call to activate on the given ActivationStore, from a coroutine.
 */
package app.account.dialog

import store.ActivationStore

class RepositorySyncTask(private val repository: ActivationStore)
{
    suspend fun run()
    {
        repository.activate()
    }
}
