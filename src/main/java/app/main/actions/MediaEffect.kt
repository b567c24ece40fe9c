package app.main.actions

import app1001.common.domain.model.Media

/**
 * Plays the media: the user may watch it.
 */
data class MediaEffect(val media: Media) : UiEffect
