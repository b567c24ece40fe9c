package app.search

/** The kinds of asset a search can be narrowed to. */
enum class MediaType { MOVIE, SHOW, EPISODE, LIVE }
