// Ktor: a call's two byte channels, the request's (read) and the response's (written).
package app.http.call

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

class CallChannels(val requestChannel: ByteReadChannel, val responseChannel: ByteWriteChannel)
