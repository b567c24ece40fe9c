// Bitmovin Player SDK events (stand-in in com/bitmovin/player): A_2 a source loaded and ready, B_2 play.
package E7

typealias A_2 = com.bitmovin.player.api.event.PlayerEvent.Ready

typealias B_2 = com.bitmovin.player.api.event.PlayerEvent.Play
