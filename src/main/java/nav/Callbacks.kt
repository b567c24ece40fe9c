package nav

/** Back, from a screen. */
typealias BackCallback = () -> Unit

/** A link a screen opens (a legal page). */
typealias NavigateCallback = () -> Unit

/** A screen's own action (the toolbar's sign-in, the search's sign-in). */
typealias ScreenCallback = () -> Unit

/** The route to subscribe: the asset, whether to go on to subscribe, whether to return to its details. */
typealias SubscribeCallback = (Any?, Any?, Any?) -> Unit

/** The route on from a phone: the asset, the phone, whether to go on to subscribe, whether to return to its details. */
typealias VerifyCallback = (Any?, Any?, Any?, Any?) -> Unit
