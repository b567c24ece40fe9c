/*
 * Passes both constructor strings, in order, to the service's submitPair, wrapped in
 * runCatchingWithLog.
 */
package app.account

class StringPairCoroutine(
        private val repository: MiddlewareApi,
        private val firstValue: String,
        private val secondValue: String
) {

    suspend operator fun invoke() = runCatchingWithLog {
        repository.service().submitPair(firstValue, secondValue)
    }

}
