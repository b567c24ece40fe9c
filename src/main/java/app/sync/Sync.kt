package app.sync

import app.syncevents.SyncEvent

/** The playback sync's source: the last state a change carried. */
class PlaybackSyncSource {
    @JvmField
    var lastState: Any? = null
}

/** Where the playback sync's changes end: the last one. */
class Sink {
    var last: SyncEvent? = null
        private set

    companion object {
        @JvmStatic
        fun consume(sink: Sink, event: SyncEvent) {
            sink.last = event
        }
    }
}
