// Compose runtime: CompositionLocalProvider, LaunchedEffect and collectAsState called in compiled form (with the composer
// and the changed flags).
package androidx.compose.runtime

import joins.callComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) = callComposable(composer) {
    CompositionLocalProvider(value) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
}

@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, block: Any, composer: Composer) = callComposable(composer) {
    LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit)
}

fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsState() }
