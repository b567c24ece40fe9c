/*
 * Lays out a back arrow, the given date as text and a forward arrow in one row; the arrows only
 * report taps, so the caller must move to the new day and pass it in.
 */
package app.ui.dates

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composer
import java.time.LocalDate
import joins.callComposable

/** A day with the previous and next days' buttons, in compiled form. */
@Suppress("UNUSED_PARAMETER")
fun DateNavigator(date: LocalDate, onPrevious: () -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Row {
            // Both icons are given no content description, so neither button carries a spoken
            // label of its own.
            IconButton(onPrevious) { Icon(Icons.Filled.ArrowBack, null) }
            // The date is shown through LocalDate.toString, in ISO year-month-day form rather than
            // a localized format.
            Text(date.toString())
            IconButton(onNext) { Icon(Icons.Filled.ArrowForward, null) }
        }
    }
