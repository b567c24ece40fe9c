package app.flow

import app.middleware.repository.MikaRepository
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.time.LocalDate

/**
 * The channel page's state: the guide's channels (from [source], once the page opened on
 * [channelId]), the one on show ([current]) with its programmes of [day] once loaded, and the
 * programme row to scroll to, if any.
 */
data class ChannelState(
    val current: Int = 0,
    val channels: List<Channel> = emptyList(),
    val programs: List<Program> = emptyList(),
    val loading: Boolean = true,
    val scrollIndex: Int? = null,
    val source: MikaRepository? = null,
    val channelId: String = "",
    val day: LocalDate = LocalDate.now(),
) {
    companion object {
        /** Nothing opened yet. */
        @JvmField
        val initial = ChannelState()
    }
}

/** What the channel page asks of its view model. */
interface ChannelAction

/** Opens the page on the channel [channelId] of [source]'s channels, with their programmes of [day]. */
data class OpenChannels(val source: MikaRepository, val channelId: String, val day: LocalDate) : ChannelAction
