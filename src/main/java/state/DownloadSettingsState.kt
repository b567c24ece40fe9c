package state

/** The download settings as their screen shows them. */
data class DownloadSettingsState(
    val quality: DownloadQuality = DownloadQuality.Best,
    val wifiOnly: Boolean = false,
    val isLoading: Boolean = false,
)

/** The quality a download takes: the downloader takes every video quality the stream offers. */
enum class DownloadQuality(private val displayName: String) {
    Best("Best available");

    fun getDisplayName(): String = displayName
}
