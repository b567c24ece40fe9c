package app.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.middleware.repository.MikaRepository
import app.pager.PageState
import app1001.common.domain.model.Program
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A channel's page: the guide's channels in a pager opened on [channelId], and the programmes of
 * the channel on show for [day], the one on air scrolled to. A programme's tap is sent on
 * [programClicks].
 */
class ChannelsViewModel(private val repository: MikaRepository, private val channelId: String, private val day: LocalDate) : ViewModel() {
    val state: MutableState<PageState> = mutableStateOf(PageState())

    private val clicks = Channel<Program>(Channel.BUFFERED)
    val programClicks: Flow<Program> = clicks.receiveAsFlow()

    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            val channels = repository.getChannels().getOrElse { emptyList() }
            state.value = PageState(channels.indexOfFirst { it.id == channelId }.coerceAtLeast(0), channels)
            select(state.value.current)
        }
    }

    /** Shows the channel at [index]: its programmes of the day load. */
    fun select(index: Int) {
        val channel = state.value.channels.getOrNull(index) ?: return
        if (index == state.value.current && !state.value.loading) return
        loadJob?.cancel()
        state.value = state.value.copy(current = index, programs = emptyList(), loading = true, scrollIndex = null)
        loadJob = viewModelScope.launch {
            val programs = repository.getPrograms(channel.id, day).getOrElse { emptyList() }
            val now = System.currentTimeMillis()
            val onAir = programs.indexOfFirst { now < it.endTime.time }.takeIf { it >= 0 }
            state.value = state.value.copy(programs = programs, loading = false, scrollIndex = onAir)
        }
    }

    fun onProgramClick(program: Program) {
        viewModelScope.launch { clicks.send(program) }
    }
}
