// Ktor io: H_2 is ByteReadChannel, D_2 is ByteWriteChannel.
package io.ktor.utils.io

typealias H_2 = ByteReadChannel
typealias D_2 = ByteWriteChannel
