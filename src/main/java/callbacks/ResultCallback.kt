package callbacks

/** Takes whether a request was granted. */
typealias ResultCallback = (Boolean) -> Unit
