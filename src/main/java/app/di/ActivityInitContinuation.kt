/*
 * Suspending block that calls initialize on the held activity when run and ignores its scope.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

class ActivityInitContinuation(
    private val activity: Mobile1001Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.initialize()
    }
}
