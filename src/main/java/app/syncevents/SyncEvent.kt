package app.syncevents

/** A change of a playback sync source, which carries the source's state. */
class SyncEvent(val source: Source) {
    interface Source {
        val state: Any?
    }
}
