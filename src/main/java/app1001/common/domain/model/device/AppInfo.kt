package app1001.common.domain.model.device

data class AppInfo(
    val appName: String,
    val version: String,
    val packageName: String,
) {
    /** The version as the about rows name it. */
    val versionName: String get() = version
}
