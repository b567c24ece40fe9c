// The session replay SDK's names for what app.replay holds: the web view states take the events a
// page records (RecordHandler), which are rrweb events (RREvent).
package replay

typealias RecordHandler = app.replay.ViewState
typealias RREvent = app.replay.RecordEvent

/** Events a page records come in as the page's own rrweb events. */
object EventMapper {
    fun map(event: RREvent): RREvent = event
}
