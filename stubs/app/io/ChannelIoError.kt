// Ktor I/O: io.ktor.utils.io.ClosedByteChannelException (the channel I/O failure logged at debug level).
package app.io

typealias ChannelIoError = io.ktor.utils.io.ClosedByteChannelException
