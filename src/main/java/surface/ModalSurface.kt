package surface

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.FabPosition
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.components.SurfaceContentLambda
import joins.callComposable
import joins.color
import lambdas.ComposableContent
import material.ActivationScope

/**
 * The app's button and bottom-sheet layout, called in compiled form (colours packed): a button
 * with its content, and a screen under a bottom sheet with its top bar, snackbars and action.
 */
@Suppress("UNCHECKED_CAST")
object ModalSurface {
    /** A filled button; no [enabled] (null) is enabled. */
    @Suppress("UNUSED_PARAMETER")
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Button(onClick, modifier ?: Modifier, enabled ?: true) {
                (content as (RowScope, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
            }
        }

    /**
     * The screen ([content], given its padding) under a bottom sheet of [state] ([sheetHandle] above
     * [sheet]): the top bar ([topBar]), the snackbars ([snackbars]), the floating action ([action], placed at [actionPosition]:
     * 0 centre, 1 end), the sheet's gestures on when [gesturesEnabled], its shape, elevation (dp) and
     * colours, and the screen's background.
     */
    fun sheetLayout(
        modifier: Modifier,
        state: ActivationScope,
        topBar: Function2<Any, Any, Any?>,
        sheetHandle: Function2<Any, Any, Any?>,
        snackbars: Function3<Any, Any, Any, Any?>,
        action: Function2<Any, Any, Any?>,
        actionPosition: Int,
        gesturesEnabled: Boolean,
        sheet: Function3<Any, Any, Any, Any?>,
        shape: Shape,
        elevation: Float,
        sheetColor: Long,
        sheetContentColor: Long,
        background: Long,
        contentColor: Long,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val group = composer.startRestartGroup(-2036914010)
        callComposable(group) {
            BottomSheetScaffold(
                sheetContent = {
                    (sheetHandle as (Composer, Int) -> Any?).invoke(currentComposer, 0)
                    (sheet as (ColumnScope, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
                },
                modifier = modifier,
                scaffoldState = state,
                topBar = { (topBar as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
                snackbarHost = { host: SnackbarHostState -> (snackbars as (SnackbarHostState, Composer, Int) -> Any?).invoke(host, currentComposer, 0) },
                floatingActionButton = { (action as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
                floatingActionButtonPosition = if (actionPosition == 0) FabPosition.Center else FabPosition.End,
                sheetGesturesEnabled = gesturesEnabled,
                sheetShape = shape,
                sheetElevation = elevation.dp,
                sheetBackgroundColor = color(sheetColor),
                sheetContentColor = color(sheetContentColor),
                backgroundColor = color(background),
                contentColor = color(contentColor),
            ) { padding: PaddingValues -> (content as (PaddingValues, Composer, Int) -> Any?).invoke(padding, currentComposer, 0) }
        }
        group.endRestartGroup()?.updateScope(
            SurfaceContentLambda(
                modifier, state, topBar, sheetHandle, snackbars, action, actionPosition, gesturesEnabled, sheet, shape, elevation,
                sheetColor, sheetContentColor, background, contentColor, content, changed, changed1, defaults,
            ) as (Composer, Int) -> Unit,
        )
    }
}
