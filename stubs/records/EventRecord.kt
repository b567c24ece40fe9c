// Stand-in for the player SDK's ad analytics: what is reported of an ad event (its entry, when, how far into the
// entry, and the error, if any).
package records

import context.ContextEntry
import errors.Severity

class EventRecord(val entry: ContextEntry = ContextEntry(null, 0L)) {
    var eventTime: Long? = null
    var offset: Long = 0L
    var errorCode: Int = 0
    var errorMessage: String = ""
    var errorSeverity: Severity = Severity.ERROR
}
