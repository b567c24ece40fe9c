package content

/** The kind of content a shared link opens. */
enum class ContentType(val path: String) {
    SERIES("show"),
    MOVIE("movie"),
}
