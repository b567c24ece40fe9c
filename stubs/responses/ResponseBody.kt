// Ktor client: HttpResponse.bodyAsText, under the name the sign-in reads an error body by.
package responses

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

suspend fun HttpResponse.readBody(charset: Charset): String = bodyAsText(charset)
