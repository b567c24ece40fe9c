// Stand-in for the player SDK's ad analytics: the context ad events are reported in, with the record of the event
// at hand, the time, each break's time and the reports made.
package session

import mapping.ContextData
import records.EventRecord

class EventContext(var record: EventRecord? = null, private val clock: () -> Long = System::currentTimeMillis) {
    val timesById = mutableMapOf<String, Double>()
    val reports = mutableListOf<Triple<ContextData, EventRecord, Long>>()
    val requested = mutableListOf<ContextData>()

    fun currentTime(): Long = clock()

    fun report(data: ContextData, record: EventRecord, time: Long) {
        reports += Triple(data, record, time)
    }

    fun requestContext(data: ContextData, extra: Any?) {
        requested += data
    }
}
