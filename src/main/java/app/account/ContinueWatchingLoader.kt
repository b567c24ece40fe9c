/*
 * Runs ContinueWatchingMapper inside SafeCallExecutor with the repository's call context and
 * returns its list as a Result.
 */
package app.account

import app.network.SafeCallExecutor

class ContinueWatchingLoader(private val service: AuthRepository) {
    suspend fun load(): Result<List<Any>> =
        SafeCallExecutor.execute(service.callContext) {
            ContinueWatchingMapper(service = service).map()
        }
}
