package app.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

/*
 * Navigation's builder members as the shrunk build calls them in NavConfigurator: an argument's
 * fields (a: c its type, a whether it is nullable), its default (a(value)), and a deep link's uri
 * pattern (b).
 */

internal class NavArgumentFields(private val builder: NavArgumentBuilder) {
    var c: NavType<*>
        get() = builder.type
        set(value) { builder.type = value }
    var a: Boolean
        get() = builder.nullable
        set(value) { builder.nullable = value }
}

internal val NavArgumentBuilder.a: NavArgumentFields get() = NavArgumentFields(this)

internal fun NavArgumentBuilder.a(defaultValue: Any?) {
    this.defaultValue = defaultValue
}

internal var NavDeepLinkDslBuilder.b: String?
    get() = uriPattern
    set(value) { uriPattern = value }
