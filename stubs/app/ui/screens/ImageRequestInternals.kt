// The image loader's request internals AuthActionHandler's case 2 reads (an image library's own classes): a request's
// holder and the scope that resolves a key (ResultHolder, ResultScope), the request's attributes with their compiled
// copy (RequestAttributes; a set bit of the mask keeps that field), the session's account (AccountProvider) and a
// setting that is on or off (SettingsProvider); and a navigation host the action updates (NavigationHost, its options
// and orientation, case 3).
package app.ui.screens

import app.asset.ui.ContentKey

class ResultScope(private val resolver: (ContentKey, RequestAttributes) -> Any?) {
    fun resolve(key: ContentKey, attributes: RequestAttributes): Any? = resolver(key, attributes)
}

class ResultHolder(val scope: Any?)

data class RequestAttributes(
    val headers: Map<String, String>? = null,
    val cached: Boolean = true,
    val tag: Any? = null,
    val account: Any? = null,
    val extra: Any? = null,
) {
    companion object {
        /** The compiled copy: a field whose bit is set in [mask] keeps its value (bits 0 to 4, in field order). */
        @JvmStatic
        fun copy(from: RequestAttributes, headers: Map<String, String>?, cached: Boolean, tag: Any?, account: Any?, mask: Int) =
            RequestAttributes(
                if (mask and 1 != 0) from.headers else headers,
                if (mask and 2 != 0) from.cached else cached,
                if (mask and 4 != 0) from.tag else tag,
                if (mask and 8 != 0) from.account else account,
                from.extra,
            )
    }
}

class AccountProvider(private val session: () -> Session?) {
    class Session(private val account: Any?) {
        fun account(): Any? = account
    }

    fun currentSession(): Session? = session()
}

class SettingsProvider(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}

class HostOptions

class LayoutOrientation

class NavigationHost {
    var last: Any? = null
        private set

    fun update(action: () -> Any?, options: HostOptions, route: String, orientation: LayoutOrientation) {
        last = listOf(action, options, route, orientation)
    }
}
