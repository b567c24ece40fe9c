// Ktor server: the receive pipeline's transform phase.
package app.http.request

import io.ktor.server.request.ApplicationReceivePipeline

object RequestPipeline {
    val transformPhase = ApplicationReceivePipeline.Transform
}
