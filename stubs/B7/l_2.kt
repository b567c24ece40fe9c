// Bitmovin Player SDK (stand-in in stubs/com/bitmovin): PlayerErrorCode, the codes the app raises.
package B7

enum class l_2 {
    RemotePlaybackFailed,
}
