/*
 * Wraps kotlinx launch so that null arguments select its default context and start.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Kotlin coroutines' launch, in the default-arguments form compiled code calls. */
object Builders {
    /**
     * A null context adds nothing to the scope's own context; a null start means
     * CoroutineStart.DEFAULT, which schedules the block at once.
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
