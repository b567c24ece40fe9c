package app.cast.ui

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.time.LocalDate

/**
 * The TV guide: its days from today (the pager's pages), the selected day (dayIndex) with the
 * channels and that day's programmes, in start order.
 */
data class ProgramGuideState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val days: List<LocalDate> = emptyList(),
    val dayIndex: Int = 0,
    val channels: List<Channel> = emptyList(),
    val programs: List<Program> = emptyList(),
) {
    val selectedDate: LocalDate get() = days.getOrElse(dayIndex) { LocalDate.now() }
}

/** The guide's events: the pager settled on the day at [index]. */
sealed interface GuideEvent {
    data class DaySelected(val index: Int) : GuideEvent
}
