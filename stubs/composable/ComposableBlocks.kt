// Compose runtime: a composable lambda object (ComposableBlock, ComposableLambda) and rememberComposableLambda(key,
// tracked = true, block) (ComposableBlocks.remember and create, ComposableLambdas.rememberComposableLambda), called in
// compiled form.
package composable

import androidx.compose.runtime.Composer

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda

object ComposableBlocks {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)

    @JvmStatic
    fun create(key: Int, composer: Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda = remember(key, composer, block)
}

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, composer: Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda = ComposableBlocks.remember(key, composer, block)
}

/** A composable lambda object made directly (ComposableLambdaImpl(key, tracked, block)). */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
