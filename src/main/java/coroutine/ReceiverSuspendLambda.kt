/*
 * Runs a wrapped suspend lambda with a stored receiver as its first argument, presenting it as a
 * function of a CoroutineScope and a continuation. invoke copies itself bound to the caller's
 * continuation, then invokeSuspend steps through a two-state machine driven by label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda that runs [block] with a fixed [receiver] as its first argument. */
class ReceiverSuspendLambda(block: Function2<*, *, *>, val receiver: Any?, completion: Continuation<Any?>?) :
        SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 means the block has not been called yet; 1 means it was called, so a resumption returns
     * its result.
     */
    var label = 0

    private val block = block as SuspendLambda

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is dropped, so the CoroutineScope passed to invoke never reaches
        // block.
        return ReceiverSuspendLambda(block as Function2<*, *, *>, receiver, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A fresh instance per call keeps each invocation's label separate.
        return (create(p1, p2) as ReceiverSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var res: Any? = result.getOrNull()
        return when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                res = (block as Function2<Any?, Any?, Any?>).invoke(receiver, this)
                // If block suspends, the marker is passed up and the later resumption re-enters at
                // label 1 carrying the block's result.
                if (res === suspended) suspended else res
            }
            1 -> {
                result.throwOnFailure()
                res
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
