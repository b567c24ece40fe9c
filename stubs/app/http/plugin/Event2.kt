// Ktor server: the send and receive checks DispatchLambda's engine setup installs. Kind 4 renders a response value
// as content (Ktor's transformDefaultContent), kind 2 refuses a value the render left as it was, kind 5 refuses a
// request body the transformation could not turn into the type asked for.
package app.http.plugin

import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.PipelineCall
import io.ktor.server.application.call
import io.ktor.server.http.content.transformDefaultContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel

@Suppress("UNUSED_PARAMETER")
class Event2(arity: Int, private val kind: Int, completion: Any?) : suspend (PipelineContext<Any, PipelineCall>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, PipelineCall>, subject: Any) {
        when (kind) {
            4 -> if (subject !is OutgoingContent) {
                transformDefaultContent(context.call, subject)?.let { context.proceedWith(it) }
            }
            2 -> require(subject is OutgoingContent) {
                "Response pipeline couldn't transform '${subject::class}' to the OutgoingContent"
            }
            else -> check(subject !is ByteReadChannel) { "Cannot transform the request body to the type asked for" }
        }
    }
}
