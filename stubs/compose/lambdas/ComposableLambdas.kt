// Compose runtime: a composable lambda object (ComposableLambda) and rememberComposableLambda(key, tracked = true,
// block) (ComposableLambdas.composableLambda and rememberComposableLambda), called in compiled form.
package compose.lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)

    @JvmStatic
    fun rememberComposableLambda(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(key, composer, block)
}
