package scaffold

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** A scaffold's state: whether its content shows. */
class ScaffoldState(val visible: Boolean = true)

/** A scaffold's content's state: whether it is loading. */
class ScaffoldContentState(val loading: Boolean = false)

/** Scaffolds in compiled form: the scaffold around its content, and the content unless it is loading. */
object Scaffolds {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun Scaffold(state: ScaffoldState, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.material.Scaffold { if (state.visible) (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun ScaffoldContent(state: ScaffoldContentState, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        if (state.loading) androidx.compose.material.CircularProgressIndicator() else (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }
}

typealias ScaffoldKt = Scaffolds

typealias ScaffoldContentKt = Scaffolds
