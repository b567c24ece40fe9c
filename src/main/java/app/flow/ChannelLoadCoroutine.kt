package app.flow

import app.middleware.repository.MikaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * ChannelViewModel's load, for as long as the view model lives: once the page is opened, the
 * channels (on the opened channel), then the programmes of the channel on show, again each time
 * another is shown; a later selection cancels a load still running.
 */
class ChannelLoadCoroutine(private val viewModel: ChannelViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.channelState
        state.map { Triple(it.source, it.channelId, it.current) }.distinctUntilChanged().collectLatest { (source, channelId, current) ->
            if (source != null) load(state, source, channelId, current)
        }
    }

    private suspend fun load(state: MutableStateFlow<ChannelState>, source: MikaRepository, channelId: String, current: Int) {
        val channels = state.value.channels.ifEmpty { source.getChannels().getOrElse { emptyList() } }
        val index = if (state.value.channels.isEmpty()) channels.indexOfFirst { it.id == channelId }.coerceAtLeast(0) else current
        state.update { it.copy(channels = channels, current = index) }
        val channel = channels.getOrNull(index) ?: return state.update { it.copy(loading = false) }
        val programs = source.getPrograms(channel.id, state.value.day).getOrElse { emptyList() }
        val now = System.currentTimeMillis()
        val onAir = programs.indexOfFirst { now < it.endTime.time }.takeIf { it >= 0 }
        state.update { it.copy(programs = programs, loading = false, scrollIndex = onAir) }
    }
}

/** The view model's state as the channel page reads and writes it. */
@Suppress("UNCHECKED_CAST")
val ChannelViewModel.channelState: MutableStateFlow<ChannelState> get() = state as MutableStateFlow<ChannelState>

/** Opens the page, or shows another channel (its programmes then load). */
fun ChannelViewModel.onAction(action: ChannelAction) {
    when (action) {
        is OpenChannels -> channelState.update {
            if (it.source == null) it.copy(source = action.source, channelId = action.channelId, day = action.day) else it
        }
        is SelectChannel -> channelState.update {
            if (action.channelIndex == it.current || action.channelIndex !in it.channels.indices) it
            else it.copy(current = action.channelIndex, programs = emptyList(), loading = true, scrollIndex = null)
        }
    }
}
