package authnav

/** A sign-in screen's route on: the asset it was opened for, whether to go on to subscribe, and whether to return to its details. */
typealias AuthCallback = (Any?, Any?, Any?) -> Unit
