// Bitmovin Player SDK internal (stand-in): an interstitial ad's source by its asset URI.
package h9

class e_2(val uri: String) : X7.j_2
