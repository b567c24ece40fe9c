// Lifecycle runtime Compose: collectAsStateWithLifecycle called in compiled form.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow

fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsStateWithLifecycle() }
