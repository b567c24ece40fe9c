/*
 * Calls the callback with the value right away, suspends for the delay, then clears the shared job
 * reference so another run can start.
 */
package app.programdetail.effects

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun <I : Any?> DelayedInvokeEffect(
    callback: (I) -> Unit,
    value: I,
    delayDuration: Long,
    callRef: Ref.ObjectRef<Job?>
) {
    callback.invoke(value)
    delay(delayDuration)
    callRef.element = null
}
