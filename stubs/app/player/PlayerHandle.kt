// Bitmovin Player SDK internal (stand-in): the player a subtitle collector (TrackCollector kind 1) is built for.
package app.player

typealias PlayerHandle = com.bitmovin.player.api.Player
