package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import joins.callComposable
import theme.LocalAppColors
import tv.app1001.android.R

/** The app's version and name, as the about rows show them. */
typealias AppInfo = app1001.common.domain.model.device.AppInfo

/** The settings screens' rows in compiled form: a row that opens a link, and a row with a title and its value. */
object SettingsRows {
    fun linkRow(title: String, onClick: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).testTag(title).padding(16.dp), LocalAppColors.current.onSurface)
    }

    fun infoRow(title: String, value: String, composer: Composer, changed: Int) = callComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween) {
            Text(title, color = LocalAppColors.current.onSurface)
            Text(value, color = LocalAppColors.current.textSecondary)
        }
    }
}

/** The download settings screen's slots: its footer button's label. */
object DownloadSettingsSlots {
    val buttonLabel: (RowScope, Composer, Int) -> Unit = { _, composer, _ ->
        callComposable(composer) { Text(stringResource(R.string.deleteAllDownloads), Modifier.testTag("delete_all_downloads")) }
    }
}
