package ratingstate

import androidx.compose.runtime.State

/** The rating prompt: whether it shows, and the title of the content being rated. */
class RatingDialogState(val visible: Boolean, val content: State<Any?>)
