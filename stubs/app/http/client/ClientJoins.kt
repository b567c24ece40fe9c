// Ktor server: the engine's pipeline (EnginePipeline) whose receive and send pipelines the application takes in, a
// call's job (complete), and the default call interceptors DispatchLambda's engine setup installs: kind 0 sets up
// the call, kind 1 answers 500 for a call that failed before it answered, kind 2 answers 404 for a call no route
// handled.
package app.http.client

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.PipelineCall
import io.ktor.server.application.call
import io.ktor.server.engine.EnginePipeline
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.CompletableJob

typealias ClientConfig = EnginePipeline

typealias CallScope = CompletableJob

@Suppress("UNUSED_PARAMETER")
class ClientInterceptor(arity: Int, private val kind: Int, completion: Any?) :
    suspend (PipelineContext<Unit, PipelineCall>, Unit) -> Unit {
    override suspend fun invoke(context: PipelineContext<Unit, PipelineCall>, subject: Unit) {
        when (kind) {
            1 -> try {
                context.proceed()
            } catch (e: Throwable) {
                if (!context.call.response.isCommitted) context.call.respond(HttpStatusCode.InternalServerError)
                throw e
            }
            2 -> if (!context.call.response.isCommitted) context.call.respond(HttpStatusCode.NotFound)
            else -> context.proceed()
        }
    }
}
