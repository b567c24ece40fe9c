// Bitmovin Player SDK internal (stand-in): what the SDK's cast classes (app/playback/cast, first-commit) are
// built over. The cast sources mapper is the cast queue (s9.c_2, the CastStateHolder), which maps the player's
// sources to the device's queue items and tells its listener when that mapping changes; a media client
// listener follows the device's media status while bound (the cast side calls its tracker's updateCurrentItemId).
package app.playback.cast


interface CastSourcesMapper

typealias CastStateHolder = s9.c_2

interface CastMediaClientListener
