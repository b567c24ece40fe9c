package appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import joins.callComposable

/**
 * The app's top bar in compiled form: title, navigation icon and actions over [backgroundColor]; a set bit of
 * [defaults] leaves the modifier (1) or the content colour (4) at its default.
 */
fun AppTopBar(
    modifier: Modifier?, backgroundColor: Color, contentColor: Long, title: ComposableLambda, navigationIcon: Function2<Composer, Int, Unit>?,
    actions: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    TopAppBar(
        title = { title.invoke(currentComposer, 0) },
        modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
        navigationIcon = navigationIcon?.let { icon -> { icon.invoke(currentComposer, 0) } },
        actions = { actions.invoke(this, currentComposer, 0) },
        backgroundColor = backgroundColor,
        contentColor = if (defaults and 4 != 0) contentColorFor(backgroundColor) else Color(contentColor.toULong()),
    )
}
