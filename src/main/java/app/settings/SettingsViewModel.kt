package app.settings

import androidx.lifecycle.ViewModel
import app.content.loader.ConfigQuery
import app.options.LoaderOptions

/**
 * The view model ServiceProvider builds in case 3; constructor only so far.
 */
class SettingsViewModel(
    val configQuery: ConfigQuery,
    val firstOptions: LoaderOptions,
    val secondOptions: LoaderOptions,
    val thirdOptions: LoaderOptions,
) : ViewModel()
