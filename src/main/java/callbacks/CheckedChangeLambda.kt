package callbacks

import presentation.DownloadSettingsViewModel

/** A switch's change; kind 28: the download settings' Wi-Fi only. */
class CheckedChangeLambda(private val viewModel: DownloadSettingsViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = viewModel.setWifiOnly(checked)
}
