// Kotlin stdlib: CoroutineContext.plus, the combination that app.cast's combineContext also spells out.
package app.cast

import kotlin.coroutines.CoroutineContext

object PlayerUtilsKt {
    fun combine(base: CoroutineContext, context: CoroutineContext): CoroutineContext = base + context
}
