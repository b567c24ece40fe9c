package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable lambdas that capture nothing, made once. */
@Suppress("UNCHECKED_CAST")
object ScreenComposableSingletons {
    /** The label of the subscription screen's action button (its text is not written yet). */
    val actionLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1873290158, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>
}
