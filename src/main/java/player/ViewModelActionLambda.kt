package player

import presentation.DownloadSettingsViewModel

/** A button's tap on a view model; kind 11: the download settings' footer removes every download. */
class ViewModelActionLambda(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (viewModel as DownloadSettingsViewModel).deleteAll()
    }
}
