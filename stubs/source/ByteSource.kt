// Okio: BufferedSource.
package source

typealias ByteSource = okio.BufferedSource
