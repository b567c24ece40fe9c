package dates

import java.time.format.DateTimeFormatter

/** A subscription's end as it shows. */
val expiryDateFormatter: DateTimeFormatter get() = app.util.DateFormats.displayDateFormatter
