package app.ui.host

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutState
import joins.callComposable

/** Runs its effect again for each new set of keys, handing it the keys. */
class KeyedEffectHost {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Content(keys: Array<Any?>, effect: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { LaunchedEffect(*keys) { effect(keys) } }
}

/** Content laid out while its layout state is [LayoutState.visible], in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LayoutStateHost(modifier: Modifier, state: LayoutState, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) { Box(modifier) { if (state.visible) (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }
