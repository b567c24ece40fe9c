/*
 * Renders one of eight fixed texts picked by an integer variant. The companion object builds one
 * shared instance per variant, and a composable caller invokes that instance to emit the matching
 * Text.
 */
package app.account.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.AppColorsLocal
import theme.ErrorColor
import tv.app1001.android.R

/** Texts shown inside buttons and the invalid OTP message; [variant] picks the text. */
class ButtonTextLambda(private val variant: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Variants 0 and 2 emit the same text, colour and style, and 3 to 6 keep the default Text
        // styling. Any value outside 0 to 6, such as the 7 given to invalidOtpText, falls to the
        // centred error message.
        when (variant) {
            0 -> Text(
                text = stringResource(id = R.string.cancel),
                color = AppColorsLocal.current.cancelTextColor(),
                style = TextStyle(fontSize = 18.sp, fontWeight = X0.z_2.d),
            )

            1 -> Text(
                text = stringResource(id = R.string.switchAccount),
                color = AppColorsLocal.current.switchAccountTextColor(),
                style = TextStyle(fontSize = 16.sp, fontWeight = X0.z_2.d),
            )

            2 -> Text(
                text = stringResource(id = R.string.cancel),
                color = AppColorsLocal.current.cancelTextColor(),
                style = TextStyle(fontSize = 18.sp, fontWeight = X0.z_2.d),
            )

            3 -> Text(text = stringResource(id = R.string.downloadOverMobileDataAcceptButton))

            4 -> Text(text = stringResource(id = R.string.downloadOverMobileDataDownloadNowButton))

            5 -> Text(text = stringResource(id = R.string.confirm))
            6 -> Text(text = stringResource(id = R.string.cancel))
            else -> Text(
                text = stringResource(R.string.invalidOtp),
                textAlign = TextAlign.Center,
                style = TextStyle(color = ErrorColor, fontSize = 14.sp),
            )
        }
    }

    /**
     * One shared instance per variant; each index passed here must match a branch of the when in
     * invoke, or the instance shows the invalid OTP message instead.
     */
    companion object {
        val cancelCtaButton = ButtonTextLambda(0)

        val switchAccountCtaButton = ButtonTextLambda(1)

        val cancelCtaButtonSecondary = ButtonTextLambda(2)

        val downloadAcceptButton = ButtonTextLambda(3)

        val downloadNowButton = ButtonTextLambda(4)

        val confirmButton = ButtonTextLambda(5)

        val cancelTextButton = ButtonTextLambda(6)

        val invalidOtpText = ButtonTextLambda(7)
    }
}
