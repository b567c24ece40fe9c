package casting

/** The cast session as the app follows it, and its link to the device, under the play routing's names. */
typealias CastSession = app.cast.CastStatus
typealias CastStatus = app.cast.CastConnectionState
