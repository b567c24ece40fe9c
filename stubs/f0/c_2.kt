// Compose runtime: rememberComposableLambda(key, tracked = true, block), called in compiled form (e).
package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object c_2 {
    @JvmStatic
    fun e(key: Int, composer: Composer, block: Any): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)
}
