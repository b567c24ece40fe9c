/*
 * Submits an ISP activation code; true only for status ok, and errors reach the caller.
 */
package app.account

class IspActivationCheckCoroutine(private val repository: MiddlewareApi, private val activationCode: String) {

    suspend operator fun invoke(): Boolean {
        val isCodeActivated = repository.service().activateIsp(activationCode)
        return isCodeActivated.status == "ok"
    }
}
