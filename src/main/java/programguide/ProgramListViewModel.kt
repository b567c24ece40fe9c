package programguide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cast.ui.GuideEvent
import app.cast.ui.ProgramGuideState
import app.middleware.repository.MikaRepository
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The TV guide's view model: the week from [today], the channels, and the selected day's
 * programmes of every channel, loaded again when another day is selected; the country whose
 * channels the guide shows.
 */
class ProgramListViewModel(private val repository: MikaRepository, today: LocalDate) : ViewModel() {
    private val state = MutableStateFlow(ProgramGuideState(days = List(DAYS) { today.plusDays(it.toLong()) }))
    val uiState: StateFlow<ProgramGuideState> = state

    private var loadJob: Job? = null

    init {
        load(0)
    }

    fun processEvent(event: GuideEvent) {
        when (event) {
            is GuideEvent.DaySelected -> if (event.index != state.value.dayIndex) load(event.index)
            is GuideEvent.CountrySelected -> state.update { it.copy(country = event.country) }
        }
    }

    // The channels are fetched once; a day's programmes replace the previous day's.
    private fun load(dayIndex: Int) {
        loadJob?.cancel()
        state.update { it.copy(isLoading = it.channels.isEmpty(), dayIndex = dayIndex) }
        loadJob = viewModelScope.launch {
            val channels = state.value.channels.ifEmpty { repository.getChannels().getOrElse { emptyList() } }
            val programs = repository.getPrograms(null, state.value.days[dayIndex])
            state.update {
                it.copy(
                    isLoading = false,
                    loadedDay = dayIndex,
                    isError = programs.isFailure,
                    channels = channels,
                    programs = programs.getOrElse { emptyList() }.filter { program -> channels.any { channel -> channel.id == program.channelId } },
                )
            }
        }
    }

    private companion object {
        const val DAYS = 7
    }
}
