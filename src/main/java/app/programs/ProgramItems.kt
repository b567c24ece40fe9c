/*
 * Builds the rows of a channel's programme list for a lazy list. Each row is a padded box around
 * one ProgramItem that shows the programme's start time, first image and title with the channel's
 * name and logo, and runs onClick with that programme when tapped.
 */
package app.programs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.cast.ui.ProgramItem
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.text.SimpleDateFormat
import java.util.Locale

/** The rows of a channel's programme list: each a programme of [channel], tapped to [onClick]. */
class ProgramItems(private val channel: Channel, private val onClick: (Program) -> Unit) {
    @Composable
    fun Item(scope: LazyItemScope, item: Program, padding: PaddingValues) {
        Box(Modifier.padding(padding)) {
            // The start time shows as hour and two-digit minutes in Locale.ROOT, such as 9:05 or
            // 21:30, with no leading zero on the hour. A live progress of zero or less is passed
            // as null.
            ProgramItem(
                Modifier.clickable { onClick(item) }.testTag("channel_program_${item.id}"),
                SimpleDateFormat("H:mm", Locale.ROOT).format(item.startTime),
                item.images.firstOrNull(),
                item.title,
                channel.name,
                channel.logo,
                item.liveProgress.takeIf { it > 0f },
            )
        }
    }
}
