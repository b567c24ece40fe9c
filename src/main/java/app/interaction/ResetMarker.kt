package app.interaction

/** The value a reset state holds until it is written again. */
class ResetMarker private constructor() {
    companion object {
        val instance = ResetMarker()
    }
}
