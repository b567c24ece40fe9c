// Kotlin's Duration, as compiled code passes it: its raw value (the value shifted left once, the low bit set when
// it counts milliseconds rather than nanoseconds) read in a unit.
package duration

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

typealias DurationUnit = kotlin.time.DurationUnit

object Durations {
    fun toDouble(rawValue: Long, unit: DurationUnit): Double {
        val value = rawValue shr 1
        val duration = if (rawValue and 1L == 0L) value.nanoseconds else value.milliseconds
        return duration.toDouble(unit)
    }
}
