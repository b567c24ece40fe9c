package navigation

import android.content.Intent

/** Handles an intent the activity receives, such as a deep link; a null intent is none. */
fun interface IntentHandler {
    suspend fun handle(intent: Intent?)
}
