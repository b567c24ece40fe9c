// Compose runtime: a composable lambda object built in compiled form (composableLambdaInstance).
package app.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableBlock = ComposableLambda

fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableBlock = composableLambdaInstance(key, tracked, block)
