package nav

/** Back, from a screen. */
typealias BackCallback = () -> Unit

/** A link a screen opens (a legal page). */
typealias NavigateCallback = () -> Unit

/** A screen's own action (the toolbar's sign-in, the search's sign-in). */
typealias ScreenCallback = () -> Unit

/**
 * A route of three values (NavigatorHandler): the sign-in's next step (the asset, whether to go on to subscribe, whether
 * to return to its details), or the manage-subscription page's package route (its code, what it is paid through, its id).
 */
typealias SubscribeCallback = (Any?, Any?, Any?) -> Unit

/** The route on from a phone: the asset, the phone, whether to go on to subscribe, whether to return to its details. */
typealias VerifyCallback = (Any?, Any?, Any?, Any?) -> Unit
