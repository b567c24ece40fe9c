package app.throttle

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.ApiAction
import app.drm.DrmSessionHolder

/**
 * The view model ServiceProvider builds in case 8; constructor only so far.
 */
class ThrottleSpec(
    val preferencesRepository: PreferencesRepository,
    val apiAction: ApiAction,
    val drmSessionHolder: DrmSessionHolder,
) : ViewModel()
