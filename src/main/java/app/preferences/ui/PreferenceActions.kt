package app.preferences.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.preferences.PreferenceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** What the preferences page's user does: go back, or switch a preference (its name). */
interface PreferenceActions {
    fun back()
    fun toggle(name: Any?)
}

/** The settings dialog's confirm: the app's page of the system settings opens and the dialog closes. */
class OpenSettingsAction(private val context: Context, private val showDialog: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}

/** The preferences page closes ([onBack]) on its view model's event. */
class PreferenceEffect(private val viewModel: PreferenceViewModel, private val onBack: () -> Unit, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.events.collect { onBack() }
}
