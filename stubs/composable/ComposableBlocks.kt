// Compose runtime: a composable lambda object (ComposableBlock, ComposableLambda) and rememberComposableLambda(key,
// tracked = true, block) (ComposableBlocks.remember, create), called in compiled form.
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias ComposableBlock = ComposableLambda

object ComposableBlocks {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)

    @JvmStatic
    fun create(key: Int, composer: Composer, block: Any): ComposableLambda = remember(key, composer, block)
}
