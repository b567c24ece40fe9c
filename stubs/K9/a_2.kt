// Bitmovin Player SDK internal (stand-in): a cast session's connection state.
package K9

enum class a_2 { Connecting, Connected, Disconnecting, Disconnected }
