// Ktor server: ApplicationRequest.local (the request's connection point) and BadRequestException.
package app.http.points

import io.ktor.http.RequestConnectionPoint
import io.ktor.server.request.ApplicationRequest

typealias BadRequestError = io.ktor.server.plugins.BadRequestException

object RequestPoints {
    fun local(request: ApplicationRequest): RequestConnectionPoint = request.local
}
