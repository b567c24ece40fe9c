// Stand-in for the Bitmovin analytics collector's error mapping: a player or source error becomes the error
// code it reports.
package conversion

import playerevents.PlaybackError
import playerevents.SourceError

data class ErrorCode(val code: Int, val message: String)

object ErrorConversions {
    fun fromPlayerError(error: PlaybackError) = ErrorCode(error.code, error.message)
    fun fromSourceError(error: SourceError) = ErrorCode(error.code, error.message)
}
