package scheduleactions

import java.time.LocalDate

/** The guide's day chosen in its date tabs. */
data class SelectDateAction(val date: LocalDate)
