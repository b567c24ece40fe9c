// Compose runtime: rememberComposableLambda(key, tracked = true, block) (also as remember and composableLambda), called in
// compiled form, and a composable lambda object built without remembering it (TrackedLambda(key, block, tracked)).
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda as runtimeRememberComposableLambda
import joins.callComposable

object ComposableLambdas {
    fun rememberComposableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        callComposable(composer) { runtimeRememberComposableLambda(key, true, block) }

    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda = rememberComposableLambda(key, composer, block)

    fun composableLambda(key: Int, composer: Composer, block: Any): ComposableLambda = rememberComposableLambda(key, composer, block)

    fun rememberContent(key: Int, composer: Composer, block: Any): ComposableLambda = rememberComposableLambda(key, composer, block)
}

typealias TrackedLambda = ComposableLambda

fun TrackedLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
