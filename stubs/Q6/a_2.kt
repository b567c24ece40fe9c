// Ktor http: URLBuilder.path(path) (u).
package Q6

import io.ktor.http.URLBuilder
import io.ktor.http.path

object a_2 {
    @JvmStatic
    fun u(url: URLBuilder, path: String) = url.path(path)
}
