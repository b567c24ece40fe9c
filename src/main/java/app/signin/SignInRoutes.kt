package app.signin

/** The sign-in route for an asset (sign-in?proceed_to_subscription=..&back_to_content_details=..&asset_id=..). */
object SignInRoutes {
    fun route(assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean): String =
        auth.SignInRoutes.builder.build(assetId, proceedToSubscription, backToContentDetails)
}
