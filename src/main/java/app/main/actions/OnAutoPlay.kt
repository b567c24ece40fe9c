/*
 * Carries the asset ID as an account register continuation.
 */
package app.main.actions

data class OnAutoPlay(
    val assetId: String
) : AccountRegisterContinuation
