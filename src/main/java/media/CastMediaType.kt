package media

/** The kinds of media cast; each one's position is its MediaMetadata.MEDIA_TYPE_* value. */
enum class CastMediaType { GENERIC, MOVIE, TV_SHOW }
