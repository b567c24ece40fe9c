// Compose runtime: ComposableLambdaImpl (b_2) as the type ComposableLambda, and its constructor (key, block, tracked) as composableLambdaInstance.
package f0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias b_2 = ComposableLambda

/** The lambda object is handed on as whichever composable function type the receiving parameter has. */
@Suppress("UNCHECKED_CAST")
fun <T> b_2(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
