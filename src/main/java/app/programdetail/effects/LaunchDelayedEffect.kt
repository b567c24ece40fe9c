/*
 * Works as a throttle: each call launches DelayedRunEffect only when no job is stored, so calls
 * made during the delay are dropped until that job clears the reference.
 */
package app.programdetail.effects

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LaunchDelayedEffect(
  private val runningJob: Ref.ObjectRef<Job?>,
  private val coroutineScope: CoroutineScope,
  private val action: () -> Unit,
  private val delayDuration: Long
) : () -> Unit {
  override fun invoke() {
    if (runningJob.element == null) {
      runningJob.element = coroutineScope.launch { DelayedRunEffect(action, delayDuration, runningJob) }
    }
  }
}
