// Ktor server: ApplicationRequest.path().
package app.http.paths

import io.ktor.server.request.ApplicationRequest
import io.ktor.server.request.path

object RequestPaths {
    fun path(request: ApplicationRequest): String = request.path()
}
