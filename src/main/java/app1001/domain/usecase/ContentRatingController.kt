package app1001.domain.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the content rating prompt is due.
 */
open class ContentRatingController {
    private val mutableRatingFlow = MutableStateFlow(false)
    val ratingFlow: StateFlow<Boolean> = mutableRatingFlow.asStateFlow()
}
