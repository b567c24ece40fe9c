// Bitmovin Player SDK internal (stand-in): an ad break's type; Restricted when it may not be skipped.
package a9

enum class a_2 { AdBreak, Restricted }
