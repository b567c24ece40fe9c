// Bitmovin Player SDK internal (stand-in): an interstitial ad's source by its asset-list URI.
package h9

class f_2(val uri: String) : X7.j_2
