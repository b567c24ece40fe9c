package channels

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app1001.common.domain.model.Channel
import joins.callComposable

/** A channel's tab in the guide's channel row: its name. */
class ChannelTabContent(private val channel: Channel) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = callComposable(composer) { Text(channel.name) }
}
