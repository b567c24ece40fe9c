// Compose runtime: a composable lambda object built in compiled form, ComposableContent(key, block, tracked),
// joined to composableLambdaInstance (as f0.b_2 is).
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

typealias ComposableContent = ComposableLambda

fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent = composableLambdaInstance(key, tracked, block)

/**
 * A route's content in the older navigation's form, content by entry (the entry, the composer, the change flags), as
 * helpers.ComposeUtils.composable registers a ScreenComposable: NavHost calls a route's content with its animated
 * scope first, which this content does not take.
 */
fun ComposableContent(key: Int, block: Function3<Any?, Composer, Int, Unit>, tracked: Boolean): ComposableContent =
    composableLambdaInstance(key, tracked, { _: Any?, entry: Any?, composer: Composer, changed: Int -> block(entry, composer, changed) })
