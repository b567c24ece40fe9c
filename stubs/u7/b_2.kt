// Bitmovin Player SDK: the player as its internal components hold it (stand-in in com/bitmovin/player).
package u7

typealias b_2 = com.bitmovin.player.api.Player
