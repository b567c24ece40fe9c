// Compose runtime: ComposableLambda and rememberComposableLambda(key, tracked = true, block), called in compiled form.
package composables

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)
}

/** A composable lambda object built in compiled form (key, block, tracked). */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
