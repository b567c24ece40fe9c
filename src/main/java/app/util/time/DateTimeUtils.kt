package app.util.time

import java.time.LocalDateTime
import java.time.ZoneId

/** Times as the pickers take them: epoch milliseconds in the device's zone. */
object DateTimeUtils {
    fun toEpochMillis(time: LocalDateTime): Long = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
