package app1001.common.domain.model.consent

/**
 * The user's answer to a content consent request.
 */
data class ConsentUserResponse(val consented: Boolean) {
    companion object
}
