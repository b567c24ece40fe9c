package app1001.common.domain.model.login

/**
 * A testing environment: empty strings mean none is set.
 */
data class App1001CustomEnv(
    val apiSecretKey: String = "",
    val tv1001AppKey: String = "",
    val mwBaseUrl: String = "",
) {
    companion object
}
