package app.ui.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.isp.SubscriptionValidityState
import joins.callComposable

/** The subscribe button in compiled form. */
@Suppress("UNUSED_PARAMETER")
fun SubscribeButton(text: String, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { Button(onClick, modifier) { Text(text) } }

/** A subscription's validity notice in compiled form: its title and message, unless it is hidden. */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionValidityInfo(state: SubscriptionValidityState, title: String, message: String, composer: Composer, changed: Int) =
    callComposable(composer) {
        if (state != SubscriptionValidityState.Hidden) {
            Column {
                Text(title)
                Text(message)
            }
        }
    }
