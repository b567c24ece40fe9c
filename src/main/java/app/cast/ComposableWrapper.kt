/*
 * Supplies the content of a composable group that shows a dialog whose body is a SheetContent
 * built from the captured modifier, index state, dismiss callback, view state and both state
 * holders. When the composer can skip the group it does; otherwise DialogHost gets a style, popup
 * options and the sheet wrapped as a keyed composable lambda.
 */
package app.cast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

import dialog.DialogHost

import kotlin.jvm.internal.Lambda

import lambdas.composableLambdaOf

import popup.PopupOptions

import sheet.SheetContent

import state.AppViewState
import app.dispatch2.MutableStateHolder as StateHolder

class ComposableWrapper(
    val isEnabled: Boolean,
    val modifier: Modifier,
    val indexState: MutableIntState,
    val onDismiss: () -> Unit,
    val viewState: AppViewState?,
    val firstState: StateHolder,
    val secondState: StateHolder
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Keeps bits 0, 1 and 3 of the flags; only the exact value 2 while the composer is
        // skipping lets the whole group be skipped.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val options = PopupOptions(5, 0, false, isEnabled)
            DialogHost(
                DialogDefaults.style,
                options,
                composableLambdaOf(1252365818, composer, SheetContent(modifier, indexState, onDismiss, viewState, firstState, secondState, 5)),
                composer,
                390,
                0
            )
        }
    }
}
