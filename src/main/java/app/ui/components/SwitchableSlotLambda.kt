/*
 * Three-argument composable function object whose mode is fixed by the constructor. Kind 0 emits
 * an optional header, then a full-width row holding an optional slot and styled text, and emits
 * nothing when the text is null. Kind 1 wraps content in a box whose graphics layer is driven by
 * an AlphaState, then provides a color and text style to the header content. The fields value,
 * slot and header hold different things per kind and are cast back in invoke, so each constructor
 * only works with its own branch.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.ui.screens.BoxLayout
import app.ui.screens.BoxLayout2
import lineheight.LineHeightAlignments
import lineheight.LineHeightSpec
import modifiers.ModifierMaterializer
import nodes.ComposeNodeUpdater
import resources.PainterResources
import runtime.ComposeUpdates
import states.AlphaState
import textstyle.PlatformStyle
import textstyle.TextAppearance
import theme.AppColorPalette
import typography.AppTypography
import typography.ColoredText
import typography.TypographyLocal
import uinode.ComposeNodeConstructors
import ui.compose.components.AlphaStateLambda
import visuals.ContentStyle

class SwitchableSlotLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 comes from the text constructor and 1 from the AlphaState constructor.
     */
    val kind: Int
    /**
     * This is the text color in kind 0 and the color handed to ContentStyle.provide in kind 1.
     */
    val color: Long
    /**
     * This is the header call in kind 0; in kind 1 it is the content given to
     * ContentStyle.provide, and it may be null.
     */
    val header: Function2<Any, Any, Any?>?
    val value: Any?
    val slot: Any?

    constructor(text: String?, header: Function2<Any, Any, Any?>?, value: Function2<Any, Any, Any?>?, color: Long) : super(3) {
        kind = 0
        this.value = text
        this.header = header
        // The parameter named value is stored as the slot function, while the text goes into the
        // value field.
        slot = value
        this.color = color
    }

    /**
     * Stores alphaState in value, labelSlot in slot and valueSlot in header, which the kind 1
     * branch reads back.
     */
    constructor(alphaState: AlphaState, textColor: Long, labelSlot: TextAppearance, valueSlot: Function2<Any, Any, Any?>?) : super(3) {
        kind = 1
        value = alphaState
        color = textColor
        slot = labelSlot
        header = valueSlot
    }

    /**
     * p1 is the receiver or Modifier, p2 the Composer and p3 the change flags. Every path returns
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // Skips when p3 masked with 0x51 equals 16 and the composer can skip: 16 skips,
                // while 17 or 80 compose.
                if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (value as String?)?.let { text ->
                        composer.startReplaceGroup(-213668989)
                        // The header is emitted in its own replace group before the row node
                        // starts, so it lands beside the row, not inside it.
                        header?.invoke(composer, 0)
                        composer.endReplaceGroup()
                        val base = Modifier
                        val modifier = base.fillMaxWidth(1f)
                        // Row node holding the optional slot and the text
                        val rowMeasure = BoxLayout.rowMeasurePolicy(Arrangement.spacedBy(6.dp), Alignment.CenterVertically, composer, 54)
                        val hashCode = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val rowComposed = ModifierMaterializer.materialize(composer, modifier)
                        val constructor = ComposeNodeConstructors.factory
                        // Creates a new node on first composition and reuses the existing one
                        // afterwards. The endNode call below must pair with this start.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeUpdates.set(composer, rowMeasure, ComposeNodeConstructors.setMeasurePolicy)
                        ComposeUpdates.set(composer, localMap, ComposeNodeConstructors.setCompositionLocalMap)
                        val setHash = ComposeNodeConstructors.setCompositeKeyHash
                        // The key-hash setter runs only when inserting or when the remembered
                        // value differs from the current compound key hash.
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            ComposeNodeUpdater.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                        }
                        ComposeUpdates.set(composer, rowComposed, ComposeNodeConstructors.setModifier)
                        // The optional slot is composed inside the row, before the text, in its
                        // own replace group.
                        composer.startReplaceGroup(-1393979390)
                        (slot as Function2<Any, Any, Any?>?)?.invoke(composer, 0)
                        composer.endReplaceGroup()
                        val textModifier = base.fillMaxWidth(1f)
                        val bodyStyle = composer.consume(TypographyLocal.localTypography).bodyStyle
                        val platformStyle = PlatformStyle()
                        val lineHeightSpec = LineHeightSpec(LineHeightAlignments.centered, 17)
                        val fontSize = PainterResources.sp(18)
                        val lineHeight = PainterResources.sp(24)
                        val fontWeight = FontWeight(600)
                        // The theme body style is copied with the highlight color, 18 sp size,
                        // weight 600, a 0.5 decimal sp value, 24 sp line height, and the platform
                        // and line-height settings.
                        val style = TextAppearance.copyOf(
                            bodyStyle,
                            AppColorPalette.highlight,
                            fontSize,
                            fontWeight,
                            null,
                            PainterResources.decimalSp(0.5),
                            0,
                            lineHeight,
                            platformStyle,
                            lineHeightSpec,
                            15073144
                        )
                        // The captured color is passed as its own argument next to a style that
                        // carries AppColorPalette.highlight. The text fills the row width.
                        ColoredText.text(
                            text,
                            textModifier,
                            color,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            1,
                            0,
                            null,
                            style,
                            composer,
                            48,
                            3072,
                            57336
                        )
                        // Closes the row node; this is reached only when the text is non-null, the
                        // same path that opened it.
                        composer.endNode()
                    }
                }
            }

            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // If p3 has neither bit 1 nor bit 2 set, the modifier's change state is added: 4
                // when it changed, 2 when it did not.
                val flags = if (intValue and 6 == 0) intValue or (if (composer.changed(modifier)) 4 else 2) else intValue
                // For example, p3 16 with an unchanged modifier gives 18, which masks to 18 and
                // skips if allowed. A changed modifier gives 20, which masks to 16 and composes.
                if (flags and 0x13 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alphaState = this.value as AlphaState
                    val changed = composer.changed(alphaState)
                    // The layer block is remembered and rebuilt only when alphaState changes or
                    // nothing is stored yet, so graphicsLayer gets the same lambda across
                    // recompositions.
                    var layerBlock = composer.rememberedValue()
                    if (changed || layerBlock == Composer.Empty) {
                        layerBlock = AlphaStateLambda(alphaState, 0)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val modifier3 = modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                    // Box node whose content gets the color and text style
                    val boxMeasure = BoxLayout2.boxMeasurePolicy(
                        Alignment.TopStart,
                        false
                    )
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val boxComposed = ModifierMaterializer.materialize(composer, modifier3)
                    val constructor = ComposeNodeConstructors.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node setup matches the row branch, but uses the top-start box policy and
                    // the layered modifier.
                    ComposeUpdates.set(composer, boxMeasure, ComposeNodeConstructors.setMeasurePolicy)
                    ComposeUpdates.set(composer, localMap, ComposeNodeConstructors.setCompositionLocalMap)
                    val setHash = ComposeNodeConstructors.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposeNodeUpdater.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    ComposeUpdates.set(composer, boxComposed, ComposeNodeConstructors.setModifier)

                    val style = this.slot as TextAppearance
                    val content = header
                    // Color, text style and header content are handed to ContentStyle.provide
                    // inside the box node, which is closed right after.
                    ContentStyle.provide(color, style, content, composer, 0)
                    composer.endNode()
                }
            }
        }
        return Unit
    }
}
