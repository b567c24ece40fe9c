/*
 * Suspends until the owner's flow emits, then returns that first value as Any?.
 */
package app.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ConfigLoadLambda(val owner: ConfigRequest) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = owner.flow.first()
}
