// Compose runtime: rememberComposableLambda(key, tracked = true, block), called in compiled form as a function.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun composableLambdaOf(key: Int, composer: Composer, block: Any): ComposableLambda =
    ComposableLambdas.rememberComposableLambda(key, composer, block)
