// Bitmovin Player SDK: an ad (stand-in in com/bitmovin/player/api/advertising).
package v7

typealias a_2 = com.bitmovin.player.api.advertising.Ad
