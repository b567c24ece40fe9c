// Compose library composables called in compiled form (the composer and the changed flags last, a set bit of a
// defaults mask taking the default) by ComposeLambda2's restart lambdas: material3 Text, Image, MultiMeasureLayout,
// SubcomposeLayout, Dialog and LifecycleEventEffect (stringResource and painterResource are AndroidResources.kt's).
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import joins.callComposable

/**
 * This stub drops fontStyle, fontWeight, fontFamily, textDecoration, textAlign and onTextLayout:
 * it passes null for each and sets extra bits in the defaults mask. material3 Text applies each of
 * these arguments when they are given.
 */
@Suppress("UNUSED_PARAMETER")
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = material.Texts.text(
    text, modifier, color, fontSize, null, null, null, letterSpacing, null, null, lineHeight, overflow, softWrap, maxLines,
    minLines, null, style, composer, changed, changed1, defaults or 0x8370,
)

@Suppress("UNUSED_PARAMETER")
fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
    colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    androidx.compose.foundation.Image(
        painter, contentDescription, modifier ?: Modifier,
        if (defaults and 0x8 != 0 || alignment == null) Alignment.Center else alignment,
        if (defaults and 0x10 != 0 || contentScale == null) ContentScale.Fit else contentScale,
        if (defaults and 0x20 != 0) 1f else alpha,
        colorFilter,
    )
}

@Suppress("UNUSED_PARAMETER")
fun MultiMeasureLayout(modifier: Modifier, content: (Composer, Int) -> Any?, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
    callComposable(composer) {
        @Suppress("DEPRECATION")
        androidx.compose.ui.layout.MultiMeasureLayout(modifier, { content(currentComposer, 0) }, measurePolicy)
    }

@Suppress("UNUSED_PARAMETER")
fun SubcomposeLayout(
    state: SubcomposeLayoutState, modifier: Modifier, measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult, composer: Composer, changed: Int,
) = callComposable(composer) { androidx.compose.ui.layout.SubcomposeLayout(state, modifier, measurePolicy) }

@Suppress("UNUSED_PARAMETER")
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    callComposable(composer) { androidx.compose.ui.window.Dialog(onDismissRequest, properties) { content(currentComposer, 0) } }

@Suppress("UNUSED_PARAMETER")
fun LifecycleEventEffect(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner, onEvent: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { androidx.lifecycle.compose.LifecycleEventEffect(event, lifecycleOwner, onEvent) }

/** Material 3 Typography's titleMedium, under the name compiled code reads it by (h). */
val androidx.compose.material3.Typography.h: TextStyle get() = titleMedium
