package app.content.model

/** A list the content repository hands on: its [kind] of content, the [items], and whether more follow. */
data class ContentList<T>(val kind: Int, val items: List<T>, val hasMore: Boolean)

/** A playlist of the user's, as lists show it. */
data class SmallPlaylist(val id: String, val title: String)
