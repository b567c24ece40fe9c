package app.playback

import androidx.lifecycle.ViewModel
import app.drm.DrmSessionHolder
import config.ConfigRepository
import usecase.NetworkUseCase

/**
 * The view model ServiceProvider builds in case 15; constructor only so far.
 */
class PlaybackViewModel(
    val configRepository: ConfigRepository,
    val drmSessionHolder: DrmSessionHolder,
    val networkUseCase: NetworkUseCase,
) : ViewModel()
