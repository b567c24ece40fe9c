// Stand-in for the NPAW product analytics' experiments (A/B variants for an account, user, profile and device),
// whose service no registry here serves: fetch asks for the variants, which the stand-in has none of; a disposed
// experiment fetches nothing.
package com.npaw.analytics.product.experiments

class Experiment(val accountCode: String, val userId: String?, val profileId: String?, val deviceId: String?) {
    /** The variants by experiment. */
    val variants: Map<String, String> = emptyMap()

    @Volatile
    var fetched = false
        private set

    @Volatile
    var disposed = false
        private set

    fun fetch() {
        if (!disposed) fetched = true
    }

    fun dispose() {
        disposed = true
    }
}
