// Ktor http: URLBuilder.path(vararg components), called in compiled form with the components' array.
package paths

import io.ktor.http.URLBuilder
import io.ktor.http.path

object Paths {
    @JvmStatic
    fun append(builder: URLBuilder, components: Array<String>): URLBuilder = builder.apply { path(*components) }
}
