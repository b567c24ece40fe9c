// Ktor server: the ApplicationResponse.responseType setter.
package app.http.response

import io.ktor.server.response.ApplicationResponse
import io.ktor.server.response.responseType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI

object ResponseTypes {
    @OptIn(InternalAPI::class)
    fun setResponseType(response: ApplicationResponse, typeInfo: TypeInfo) {
        response.responseType = typeInfo
    }
}
