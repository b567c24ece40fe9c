package handlers

/** A sign-in route callback: the content id, the phone, whether to go on to the subscription, back to the details. */
typealias LoginCallback = (Any?, Any?, Any?, Any?) -> Any?

/** A sign-in page's legal link (terms, privacy). */
typealias LoginLinkAction = () -> Unit

/** A continue-watching or live item's tap: it plays. */
typealias ContinueWatchingAction = (Any?) -> Unit
