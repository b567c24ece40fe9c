// Compose runtime: a composable lambda object built in compiled form, ComposableContent(key, block, tracked),
// joined to composableLambdaInstance (as f0.b_2 is).
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableContent = ComposableLambda

fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent = composableLambdaInstance(key, tracked, block)
