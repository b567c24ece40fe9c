// Ktor server: ApplicationCall.application and PipelineResponse.pipeline, read in the call form the app.cast code
// uses.
package app.cast

import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.ApplicationSendPipeline
import io.ktor.server.response.PipelineResponse

fun ApplicationCall.application(): Application = application

fun PipelineResponse.pipeline(): ApplicationSendPipeline = pipeline
