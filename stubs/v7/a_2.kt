// Bitmovin Player SDK (stand-in in com/bitmovin): an ad, under its shrunk name.
package v7

typealias a_2 = com.bitmovin.player.api.advertising.Ad
