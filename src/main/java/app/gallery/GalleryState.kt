package app.gallery

/** A gallery: its pictures and the one shown. */
data class GalleryState(val selectedIndex: Int = 0, val items: List<Any?> = emptyList())
