// Ktor server: the receive pipeline's default transformation (DispatchLambda's engine setup installs it): a text
// request body becomes its text, in the request's charset.
package app.http.transform

import io.ktor.http.ContentType
import io.ktor.server.application.PipelineCall
import io.ktor.server.application.call
import io.ktor.server.request.contentCharset
import io.ktor.server.request.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray

@Suppress("UNUSED_PARAMETER")
class RequestTransformer(arity: Int, completion: Any?) : suspend (PipelineContext<Any, PipelineCall>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, PipelineCall>, subject: Any) {
        val channel = subject as? ByteReadChannel ?: return
        val request = context.call.request
        if (request.contentType().match(ContentType.Text.Any)) {
            context.proceedWith(String(channel.toByteArray(), request.contentCharset() ?: Charsets.UTF_8))
        }
    }
}
