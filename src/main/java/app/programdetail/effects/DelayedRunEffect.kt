/*
 * Runs the action at once, waits for the delay, then nulls the job reference, which ends the
 * cooldown.
 */
package app.programdetail.effects

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun DelayedRunEffect(
  action: () -> Unit,
  delayDuration: Long,
  job: Ref.ObjectRef<Job?>
) {
  action.invoke()
  delay(delayDuration)
  job.element = null
}
