package deeplink

/** What opens the route an intent's link names. */
typealias DeepLinkHandler = (android.content.Intent) -> Any?
