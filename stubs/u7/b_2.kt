// Bitmovin Player SDK (stand-in in com/bitmovin): the Player, under its shrunk name.
package u7

typealias b_2 = com.bitmovin.player.api.Player
