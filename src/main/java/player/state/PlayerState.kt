/*
 * Runs per-state callbacks for a player machine: onTransition and onEnter each branch on kind, and
 * many branches post a StepWithDelay, ContentReadyContinuation or TaggedAction to
 * machine.dispatcher. Branches share counters on the machine (retryAttempt, errorRepeats,
 * qualityChanges), and a timer started in one kind's onEnter is stopped in another branch.
 * Unlisted kinds set pending to null or fall back to the base onEnter.
 */
package player.state

import android.util.Log
import dispatch.TaggedAction
import errorcodes.PlayerErrorCode
import errors.ErrorDetails
import statemachine.FileStorage
import support.PeriodicTask

// One class for several player states, selected by [kind].
class PlayerState(name: String, val kind: Int) : FileStorage(name) {
    /**
     * Runs for this state's kind when the machine moves to destinationPlayerState. The last
     * StepWithDelay argument, 0 to 5, tells the posted steps apart.
     */
    final override fun onTransition(machine: AccountFetchContinuation, lastDurationMs: Long, destinationPlayerState: FileStorage) {
        when (kind) {
            0 -> machine.dispatcher.post(StepWithDelay(machine, lastDurationMs, 0))
            1 -> machine.dispatcher.post(ContentReadyContinuation(machine, 0))
            2 -> {
                machine.retryAttempt = 0
                // Passing null drops every pending handler callback, including a DelayedStep still
                // waiting from kind 2's onEnter, so that retry does not run after this transition.
                machine.handler.removeCallbacksAndMessages(null)
                machine.dispatcher.post(StepWithDelay(machine, lastDurationMs, 1))
                machine.retryTimer.stop()
            }
            3 -> machine.pending = null
            4 -> machine.dispatcher.post(StepWithDelay(machine, lastDurationMs, 2))
            5 -> {
                machine.dispatcher.post(StepWithDelay(machine, lastDurationMs, 3))
                machine.handler.removeCallbacksAndMessages(null)
            }
            6 -> {
                val dispatcher = machine.dispatcher
                // Above 50 quality changes the error goes straight to each listener and nothing is
                // posted. The listener list is copied under dispatcher.lock so the callbacks run
                // outside the lock.
                if (machine.qualityChanges.counter > 50) {
                    val error = PlayerErrorCode.ANALYTICS_QUALITY_CHANGE_THRESHOLD_EXCEEDED.details
                    val listeners = synchronized(dispatcher.lock) { dispatcher.listeners.toList() }
                    for (listener in listeners) {
                        listener.onError(machine, error)
                    }
                } else {
                    dispatcher.post(ContentReadyContinuation(machine, 1))
                }
            }
            7 -> machine.dispatcher.post(StepWithDelay(machine, lastDurationMs, 4))
            8 -> {
                machine.activityTimer.stop()
                machine.totalDurationMs += lastDurationMs
                if (destinationPlayerState === PlayerStates.active) {
                    // A zero duration still adds 1 ms, e.g. a total of 500 with lastDurationMs 0
                    // becomes 501.
                    if (lastDurationMs == 0L) machine.totalDurationMs++

                    val accumulated = machine.stats.pendingMs
                    machine.stats.pendingMs = 0L

                    machine.dispatcher.post(StepWithDelay(machine, accumulated, 5))

                    machine.transitioned = true
                }
            }
            9 -> machine.dispatcher.post(TaggedAction(8, machine, this))
            else -> machine.pending = null
        }
    }

    override fun onEnter(machine: AccountFetchContinuation, attachment: Any?) {
        when (kind) {
            2 -> {
                val step = DelayedStep(machine, 1)
                // retryAttempt indexes retryDelays directly and must stay within its bounds; kind
                // 2's onTransition resets it to 0.
                val delayMs = AccountFetchContinuation.retryDelays[machine.retryAttempt]

                machine.handler.postDelayed(step, delayMs.toLong())
                machine.retryTimer.start()
            }
            3 -> {
                machine.activityTimer.stop()

                if (attachment != null) {
                    attachment as ErrorDetails

                    val data = machine.errorRepeats
                    // Consecutive repeats of one code are counted: the sixth 7 in a row makes
                    // counter 6 and returns before posting. A different code resets counter to 1,
                    // and a null attachment skips counting and is posted.
                    val lastCode = data.payload as Int?

                    if (attachment.code == lastCode) {
                        data.counter++
                        if (data.counter > 5) {
                            // errorCode was already reported 5 times, none of these are reported
                            // anymore
                            Log.i("PlayerStates", "ErrorCode ${attachment.code} already reported 5 " +
                                    "times, not reporting this occurrence!")
                            return
                        }
                    } else {
                        data.payload = attachment.code
                        data.counter = 1
                    }
                }

                machine.dispatcher.post(TaggedAction(7, machine, attachment))
            }
            5 -> {
                // Clears the repeat record so the next error is counted from 1 again.
                val data = machine.errorRepeats
                data.payload = null
                data.counter = 0

                val step = DelayedStep(machine, 0)
                val delayMs = machine.stepDelayMs

                machine.handler.postDelayed(step, delayMs)
            }
            6 -> {
                val data = machine.qualityChanges
                data.counter++
                with (data.payload as PeriodicTask) {
                    if (!running) start()
                }
            }
            8 -> machine.activityTimer.start()
            10 -> machine.dispatcher.post(ContentReadyContinuation(machine, 2))
            else -> super.onEnter(machine, attachment)
        }
    }
}
