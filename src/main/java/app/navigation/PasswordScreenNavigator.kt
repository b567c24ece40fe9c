/*
 * Navigates to one of three phone-number screens (password, OTP validation or OTP password reset).
 * It fills a route template with a phone number path segment and the usual sign-in flags, then
 * calls navigate with false.
 */
package app.navigation

import app.ui.main.ComposableLambda

class PasswordScreenNavigator(
    private val navigator: ComposableLambda,
    private val variant: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        // All four casts run before the variant switch, so every variant needs a String asset id,
        // a String phone, then two Booleans; a wrong type or null throws and nothing navigates.
        val assetId = p1 as String
        val phoneNumber = p2 as String
        val proceedToSubscription = p3 as Boolean
        val backToContentDetails = p4 as Boolean
        when (variant) {
            // Example: variant 0 with asset id "a1", phone "123", true and false gives
            // password_screen/123?proceed_to_subscription=true&back_to_content_details=false&asset_id=a1;
            // the other variants differ only in the leading path.
            0 ->
                navigator.navigate(
                    route =
                        "password_screen/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                            .replace("{phone_number}", phoneNumber)
                            .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                            .replace("{back_to_content_details}", backToContentDetails.toString())
                            .replace("{asset_id}", assetId),
                    false,
                )
            // The phone number is placed into the path as given, since replace does no encoding.
            1 ->
                navigator.navigate(
                    route =
                        "otp-validation/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                            .replace("{phone_number}", phoneNumber)
                            .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                            .replace("{back_to_content_details}", backToContentDetails.toString())
                            .replace("{asset_id}", assetId),
                    false,
                )
            else ->
                navigator.navigate(
                    route =
                        "otp-reset-password/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                            .replace("{phone_number}", phoneNumber)
                            .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                            .replace("{back_to_content_details}", backToContentDetails.toString())
                            .replace("{asset_id}", assetId),
                    false,
                )
        }
    }
}
