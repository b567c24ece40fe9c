// Compose runtime: LaunchedEffect(key1, block).
package app.dispatch2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = androidx.compose.runtime.LaunchedEffect(key1, block)
