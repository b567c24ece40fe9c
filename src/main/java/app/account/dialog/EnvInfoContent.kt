/*
 * Lays out the three fields of an App1001CustomEnv in one centered column, each as a caption
 * string followed by its value. The same n0_2.c call runs before each caption and once after the
 * last value, so four calls bracket the three sections. The URL is shown in full, while the app
 * key and secret are cut to their first ten characters.
 */
package app.account.dialog

import U.e1_2
import U.n0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.login.App1001CustomEnv

@Composable
fun EnvInfoContent(
    env: App1001CustomEnv
) {
    x7.a_2.g {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            n0_2.c(modifier = Modifier.fillMaxWidth(), color = q0.r_2.d)
            e1_2.a(
                text = "mwBaseUrl",
                modifier = Modifier.fillMaxWidth(),
                color = q0.r_2.f,
                textAlign = TextAlign.Center
            )
            // This value has no fillMaxWidth, unlike the caption above it. The caption is centered
            // by its own TextAlign.Center across the full width, while this value keeps its own
            // width and is centered by the column's CenterHorizontally alignment.
            e1_2.a(text = env.mwBaseUrl, color = q0.r_2.f)
            n0_2.c(modifier = Modifier.fillMaxWidth(), color = q0.r_2.d)
            e1_2.a(
                text = "tv1001AppKey",
                modifier = Modifier.fillMaxWidth(),
                color = q0.r_2.f,
                textAlign = TextAlign.Center
            )
            // Only a short prefix of the key is shown
            e1_2.a(text = env.tv1001AppKey.take(10) + "...", color = q0.r_2.f)
            n0_2.c(modifier = Modifier.fillMaxWidth(), color = q0.r_2.d)
            e1_2.a(
                text = "apiSecretKey",
                modifier = Modifier.fillMaxWidth(),
                color = q0.r_2.f,
                textAlign = TextAlign.Center
            )
            // The same ten-character cut as the key above applies here. take(10) never fails on
            // shorter input, so a 4-character secret shows in full, still followed by "...".
            e1_2.a(text = env.apiSecretKey.take(10) + "...", color = q0.r_2.f)
            n0_2.c(modifier = Modifier.fillMaxWidth(), color = q0.r_2.d)
        }
    }
}
