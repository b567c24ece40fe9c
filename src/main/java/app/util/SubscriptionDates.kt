package app.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** How the subscription screens show a date, e.g. 31/12/2099. */
object DateFormats {
    val displayDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
}

/** Now, in the device's zone. */
fun currentDateTime(): LocalDateTime = LocalDateTime.now()

/** An ISO date-time with offset or zone, in the device's zone. */
fun parseLocalDateTime(text: String): LocalDateTime =
    ZonedDateTime.parse(text).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
