package model

/** How much of a description shows: [maxLines] lines, the rest cut off. */
data class DescriptionConfig(val maxLines: Int)
