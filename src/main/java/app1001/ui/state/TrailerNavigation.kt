package app1001.ui.state

import app1001.common.domain.model.TrailerMedia
import app1001.ui.screen.Navigation

/**
 * Opens the trailer player for the media.
 */
data class TrailerNavigation(val media: TrailerMedia) : Navigation
