// Compose members ScreenContentLambda calls in compiled form: a lazy layout's item (LazyLayoutItemProvider.Item with
// the composer), Composer.shouldExecute with its flags first (L), startReplaceGroup (U), the current composition
// locals (getCurrentCompositionLocalMap), a vertical gradient between two packed colours (GradientBrush) and an
// annotated string's string annotations in a range (annotationsInRange).
package app.ui.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import joins.callComposable

fun LazyLayoutItemProvider.Item(index: Int, key: Any?, composer: Composer) = callComposable(composer) { Item(index, key ?: index) }

fun Composer.L(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.U(key: Int) = startReplaceGroup(key)

fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun GradientBrush(start: Long, end: Long): Brush = Brush.verticalGradient(listOf(Color(start.toULong()), Color(end.toULong())))

fun androidx.compose.ui.text.AnnotatedString.annotationsInRange(start: Int, end: Int): List<androidx.compose.ui.text.AnnotatedString.Range<*>> =
    getStringAnnotations(start, end)
