package imageloading

/** How a remote image shows: its description. */
class ImageOptions(val contentDescription: String? = null)
