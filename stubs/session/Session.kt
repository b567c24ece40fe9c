// Stand-in for the analytics SDK's session: the events it holds that wait to be posted, app events first.
package session

import eventdata.CoreEventData
import eventdata.EventData

interface Session {
    fun pendingEvent(): EventData?
    fun pendingCoreEvent(): CoreEventData?
}
