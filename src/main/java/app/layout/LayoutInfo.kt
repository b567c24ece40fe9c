package app.layout

/**
 * What the activity knows of its window when it composes its content: whether the screen counts as
 * large (a tablet).
 */
data class LayoutInfo(
    val isLargeScreen: Boolean,
)
