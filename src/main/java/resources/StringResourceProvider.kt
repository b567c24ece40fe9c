package resources

import android.content.Context
import app1001.common.domain.model.Episode

/** The app's string resources, formatted with their arguments; an episode stands for its season and episode numbers. */
class StringResourceProvider(private val context: Context) {
    fun get(id: Int, vararg args: Any): String =
        context.getString(id, *args.flatMap { if (it is Episode) listOf(it.seasonNumber, it.episodeNumber) else listOf(it) }.toTypedArray())
}
