// Ktor server: the send pipeline's render phase, where a response value becomes content.
package app.http.response

import io.ktor.server.response.ApplicationSendPipeline

object ResponsePipeline {
    val transformPhase = ApplicationSendPipeline.Render
}
