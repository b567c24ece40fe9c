// Bitmovin Player SDK: Q8.b_2 is the Player (stand-in in com/bitmovin/player).
package Q8

typealias b_2 = com.bitmovin.player.api.Player
