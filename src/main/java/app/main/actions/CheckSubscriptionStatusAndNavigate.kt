/*
 * A UiEvent that carries a Media value and nothing else.
 */
package app.main.actions

import app1001.common.domain.model.Media

data class CheckSubscriptionStatusAndNavigate(
    val media: Media,
) : UiEvent
