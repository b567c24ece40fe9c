package activity


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** The activity's intents in compiled form. */
object IntentEffects {
    /** An intent the activity was opened with, handed once to the deep link handler. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun HandleIntent(intent: android.content.Intent, handler: deeplink.DeepLinkHandler, composer: Composer, changed: Int) =
        callComposable(composer) { androidx.compose.runtime.LaunchedEffect(intent) { handler(intent) } }
}

typealias IntentEffectsKt = IntentEffects
