// Join: in the player activity, E7.k0_2 is the Bitmovin Player SDK's TimeChanged event (stand-in in stubs/com/bitmovin).
package E7

typealias k0_2 = com.bitmovin.player.api.event.PlayerEvent.TimeChanged
