package app.cast.ui

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app.country.CountryItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

/**
 * The TV guide: its days from today (the pager's pages), the selected day (dayIndex) with the
 * channels and the programmes of the day they were loaded for (loadedDay), in start order; isLoading
 * while the guide's channels load.
 */
data class ProgramGuideState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val days: List<LocalDate> = emptyList(),
    val dayIndex: Int = 0,
    val channels: List<Channel> = emptyList(),
    val programs: List<Program> = emptyList(),
    val country: CountryItem? = null,
    val loadedDay: Int = -1,
) {
    val selectedDate: LocalDate get() = days.getOrElse(dayIndex) { LocalDate.now() }

    /** The start of the guide's first day and of its last: the range its date picker offers. */
    val startDateTime: LocalDateTime get() = days.firstOrNull()?.atStartOfDay() ?: selectedDate.atStartOfDay()
    val endDateTime: LocalDateTime get() = days.lastOrNull()?.atStartOfDay() ?: selectedDate.atStartOfDay()

    /** The channels' countries, in the channels' order, each with its number of channels. */
    val countries: List<CountryItem>
        get() = channels.groupBy { it.country }.map { (code, inCountry) ->
            CountryItem(code, Locale("", code).getDisplayCountry(Locale.ENGLISH), "(${inCountry.size})")
        }

    /** The programmes of the selected country's channels; all of them while no country is selected. */
    val countryPrograms: List<Program>
        get() = country?.let { selected -> programs.filter { program -> channels.any { it.id == program.channelId && it.country == selected.code } } } ?: programs
}

/** The guide's events: the pager settled on the day at [index]; the country dialog confirmed [country] (none: all). */
sealed interface GuideEvent {
    data class DaySelected(val index: Int) : GuideEvent

    data class CountrySelected(val country: CountryItem?) : GuideEvent
}
