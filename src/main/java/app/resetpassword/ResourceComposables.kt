/*
 * Gives the password screens drawable resources by id and the top bar's skip text button.
 */
package app.resetpassword

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import tv.app1001.android.R

internal object ResourceComposables {
    @Composable
    fun painter(id: Int): Painter = painterResource(id)

    /** The top bar's text action: skip the sign-in. */
    @Composable
    fun actionContent(onButtonClick: () -> Unit) {
        // The skip_button tag lets UI tests find this button, and a tap runs onButtonClick.
        TextButton(onButtonClick, Modifier.testTag("skip_button")) { Text(stringResource(R.string.skip)) }
    }
}
