package common

import java.util.Locale

/** "S1 E2 - Title": the season and episode with their prefixes, then the title. */
fun formatSeasonEpisode(season: Int, episode: Int, seasonPrefix: String, episodePrefix: String, title: String): String =
    "$seasonPrefix$season $episodePrefix$episode - $title"

/** A byte count in the largest unit under which it stays at least 1 (B, KB, MB, GB), one decimal above bytes. */
fun formatFileSize(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    var value = bytes.toDouble()
    var unit = 0
    while (value >= 1024 && unit < 3) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", value, listOf("B", "KB", "MB", "GB")[unit])
}

/** A failure's dialog (app.account.dialog.retryDialog, kind 0), in compiled form. */
object RememberHelper {
    fun Content(dismissable: Boolean, leading: () -> Unit, trailing: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.account.dialog.retryDialog(0, dismissable, leading, trailing, composer, changed)
}
