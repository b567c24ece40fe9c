package app.pager

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program

/**
 * The channel pager's state: the channels, the page on show ([current]) with that channel's
 * programmes of the day once loaded, and the programme row to scroll to, if any.
 */
data class PageState(
    val current: Int = 0,
    val channels: List<Channel> = emptyList(),
    val programs: List<Program> = emptyList(),
    val loading: Boolean = true,
    val scrollIndex: Int? = null,
)
