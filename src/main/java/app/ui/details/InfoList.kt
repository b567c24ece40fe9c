package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.dialog.InfoListContent
import app.account.dialog.ToggleRowContent
import joins.restartGroup

/**
 * A details page's info: [title] and [value]; [expanded] shows the leading and extra entries and
 * the items under it. A tap runs [onItemClick]. In compiled form; its restart lambda is the
 * first-commit InfoListContent.
 */
fun InfoList(
    expanded: Boolean, title: String?, value: String?, extraContent: Map<String, String>, items: List<Any>,
    leadingContent: Map<String, String>, onItemClick: () -> Unit, composer: Composer, changed: Int,
) {
    val restart = InfoListContent(expanded, title, value, extraContent, items, leadingContent, onItemClick, changed, 0)
    restartGroup(composer, -1161925387, restart) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onItemClick).padding(8.dp)) {
            title?.let { Text(it) }
            value?.let { Text(it) }
            if (expanded) {
                (leadingContent + extraContent).forEach { (name, text) -> Text("$name: $text") }
                items.forEach { Text(it.toString()) }
            }
        }
    }
}

/**
 * A setting's switch row while [visible]: on runs [onEnable], off [onDisable], and [onToggle] gets
 * the new choice. In compiled form; its restart lambda is the first-commit ToggleRowContent.
 */
fun ToggleOptionRow(
    enabled: Boolean, onEnable: () -> Unit, onDisable: () -> Unit, onToggle: (Boolean) -> Unit, visible: Boolean, composer: Composer, changed: Int,
) = toggleRow(enabled, onEnable, onDisable, onToggle, visible, composer, changed, 2)

internal fun toggleRow(
    enabled: Boolean, onEnable: () -> Unit, onDisable: () -> Unit, onToggle: (Boolean) -> Unit, visible: Boolean,
    composer: Composer, changed: Int, variant: Int,
) {
    restartGroup(composer, -1161925388 + variant, ToggleRowContent(enabled, onEnable, onDisable, onToggle, visible, changed, variant)) {
        if (visible) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Switch(enabled, { on -> if (on) onEnable() else onDisable(); onToggle(on) })
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
