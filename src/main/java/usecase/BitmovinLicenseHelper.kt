package usecase

/**
 * The player's licence: the key the player is created with. It stays the build's placeholder; the
 * player SDK checks it, nothing here passes that check.
 */
class BitmovinLicenseHelper {
    val playerLicenseKey: String get() = "<BITMOVIN_PLAYER_LICENSE_KEY>"
}
