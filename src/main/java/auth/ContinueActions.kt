package auth

import authnav.AuthCallback
import nav.VerifyCallback

/** Kind 1: a sign-in screen's continue, which hands the asset and where to go after on to the route. */
class ContinueAction(
    private val callback: AuthCallback,
    private val assetId: String,
    private val proceedToSubscription: Boolean,
    private val backToContentDetails: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback(assetId, proceedToSubscription, backToContentDetails)
}

/** The phone sign-in's continue (kind 1) and skip (kind 0): the subscribe route with the asset and where to go after. */
typealias LoginContinueAction = ContinueAction

typealias SkipAction = ContinueAction

/** The phone check's continue: the route on with the asset, the phone and where to go after. */
class PhoneContinueAction(
    private val callback: VerifyCallback,
    private val assetId: String,
    private val phoneNumber: String,
    private val proceedToSubscription: Boolean,
    private val backToContentDetails: Boolean,
) : () -> Unit {
    override fun invoke() = callback(assetId, phoneNumber, proceedToSubscription, backToContentDetails)
}
