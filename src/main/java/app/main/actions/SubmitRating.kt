/*
 * A UiEvent that carries a Rating value and nothing else.
 */
package app.main.actions

import app1001.common.domain.model.rating.Rating

data class SubmitRating(
    val rating: Rating,
) : UiEvent
