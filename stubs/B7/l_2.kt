// Bitmovin Player SDK (stand-in in stubs/com/bitmovin): PlayerWarningCode, the codes the app raises, and
// AdDiscarded, which the SDK raises when a cast session drops a running ad.
package B7

enum class l_2 {
    RemotePlaybackFailed,
    AdDiscarded,
}
