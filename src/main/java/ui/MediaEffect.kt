package ui

import app.main.actions.UiEffect
import app1001.common.domain.model.Media

/**
 * Plays the media: the user may watch it.
 */
data class MediaEffect(val media: Media) : UiEffect
