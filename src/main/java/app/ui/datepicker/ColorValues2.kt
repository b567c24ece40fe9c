/*
 * Turns three epoch-millisecond values into calendar days in the device's time zone and lists
 * every day of the range as a tappable row, colouring the selected day with the accent colour.
 */
package app.ui.datepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import joins.callComposable
import theme.LocalAppColors

/** The guide's day picker, called in compiled form: the days from [startMillis] to [endMillis], [selectedMillis] marked; a day's tap hands it (a LocalDate) to [onDateSelected]. */
object ColorValues2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun DatePicker(startMillis: Long, endMillis: Long, selectedMillis: Long, onDateSelected: Function1<*, *>, composer: Composer, changed: Int) =
        callComposable(composer) {
            // Each value is converted in ZoneId.systemDefault(), so the days listed and the one
            // marked depend on the device's zone: an instant just before midnight UTC lands on the
            // next day in a zone ahead of UTC.
            val day = { millis: Long -> Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate() }
            val selected = day(selectedMillis)
            // The sequence stops at the first day after the end day, so both ends are included; an
            // end before the start gives an empty list, and day(endMillis) is recomputed at each
            // step.
            val days = generateSequence(day(startMillis)) { it.plusDays(1) }.takeWhile { !it.isAfter(day(endMillis)) }.toList()
            LazyColumn {
                // The cast assumes onDateSelected accepts a LocalDate, and each row's test tag is
                // date_ followed by the ISO form that LocalDate.toString gives.
                items(days) { date ->
                    Text(
                        date.toString(),
                        Modifier.fillMaxWidth().clickable { (onDateSelected as (LocalDate) -> Any?)(date) }.testTag("date_$date").padding(16.dp),
                        if (date == selected) LocalAppColors.current.accent else LocalAppColors.current.onSurface,
                    )
                }
            }
        }
}
