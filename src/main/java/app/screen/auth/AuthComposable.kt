package app.screen.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.BackButton
import app1001.common.domain.model.AuthState
import joins.callComposable
import tv.app1001.android.R

object AuthComposable {
    /**
     * A screen that asks an anonymous user to sign in, called in compiled form (ScreenWrapper's variant 1):
     * back ([onBack]) when [showBack], [title] and [message], then sign in ([onSignIn]); a signed-in user
     * ([authState]) gets on at once ([onSignedIn]). [index] and [option] are not read.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun AuthScreen(
        showBack: Boolean,
        onSignIn: () -> Unit,
        onSignedIn: () -> Unit,
        onBack: () -> Unit,
        authState: AuthState,
        index: Int,
        option: Boolean,
        title: String,
        message: String,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        if (authState.isLoggedIn) {
            androidx.compose.runtime.LaunchedEffect(authState) { onSignedIn() }
            return@callComposable
        }
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showBack) BackButton(onBack, currentComposer, 0)
            Text(title)
            Text(message)
            Button(onSignIn) { Text(stringResource(R.string.signIn)) }
        }
    }
}
