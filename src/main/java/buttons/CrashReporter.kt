/*
 * Wraps the material Button and OutlinedButton so that every action button gets a semantics
 * content description and turns itself off while loading. IconActionButton and LabelledButton add
 * no drawing of their own: each reorders or fills in arguments and hands them to ActionButton.
 * ButtonLabel is separate from the buttons and lays out an optional tinted icon beside a text.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonContent
import app.ui.components.OutlinedButtonContent
import theme.LocalAppColors

/**
 * The app's action buttons: filled, outlined, with an icon or with a label above. Each shows its
 * text, its icon before it, or a spinner while loading (ButtonContent), and is described by
 * [description] to accessibility; the container and content colours default to the theme's
 * primary ones.
 */
object CrashReporter {
    /**
     * Unlike IconActionButton, this takes onClick last and lets the caller choose the elevation
     * through buttonStyle.
     */
    @Composable
    fun ActionButton(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        isLoading: Boolean,
        showTextWhileLoading: Boolean,
        containerColor: Color?,
        contentColor: Color?,
        iconRes: Int?,
        buttonStyle: ButtonElevation?,
        textColor: Color,
        description: String,
        onClick: () -> Unit,
    ) {
        // Read once per composition so that a null containerColor or contentColor can fall back to
        // the theme's primary or onPrimary.
        val colors = LocalAppColors.current
        // The button is enabled only when enabled is true and isLoading is false, so enabled=true
        // with isLoading=true gives a disabled button. A tap during loading therefore never
        // reaches onClick.
        Button(
            onClick,
            modifier.semantics { contentDescription = description },
            enabled && !isLoading,
            elevation = buttonStyle,
            colors = ButtonDefaults.buttonColors(containerColor ?: colors.primary, contentColor ?: colors.onPrimary),
        ) { ButtonContent(isLoading, showTextWhileLoading, text, textColor, iconRes) }
    }

    /**
     * Reorders its parameters into ActionButton's order and passes null as buttonStyle, the
     * elevation that ActionButton hands to Button.
     */
    @Composable
    fun IconActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        iconRes: Int?,
        enabled: Boolean,
        isLoading: Boolean,
        showTextWhileLoading: Boolean,
        containerColor: Color?,
        contentColor: Color?,
        textColor: Color,
        description: String,
    ) = ActionButton(
        text, modifier, enabled, isLoading, showTextWhileLoading, containerColor, contentColor, iconRes, null, textColor,
        description, onClick,
    )

    /**
     * Follows the same enable rule as ActionButton. Only the container colour goes to
     * outlinedButtonColors, so the content colour stays the outlined default, and the text colour
     * travels separately into OutlinedButtonContent.
     */
    @Composable
    fun OutlinedActionButton(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        isLoading: Boolean,
        showTextWhileLoading: Boolean,
        iconRes: Int?,
        buttonStyle: ButtonElevation?,
        containerColor: Color,
        border: BorderStroke,
        textColor: Color,
        onClick: () -> Unit,
        description: String,
    ) {
        // The border is the caller's stroke. No theme fallback applies here, because
        // containerColor and border cannot be null.
        OutlinedButton(
            onClick,
            modifier.semantics { contentDescription = description },
            enabled && !isLoading,
            elevation = buttonStyle,
            border = border,
            colors = ButtonDefaults.outlinedButtonColors(containerColor),
        ) { OutlinedButtonContent(isLoading, showTextWhileLoading, text, textColor, iconRes) }
    }

    /** A filled button with [label] above its text. */
    @Composable
    fun LabelledButton(
        text: String,
        onClick: () -> Unit,
        label: String,
        modifier: Modifier,
        enabled: Boolean,
        isLoading: Boolean,
        showTextWhileLoading: Boolean,
        containerColor: Color,
        textColor: Color,
        buttonStyle: ButtonElevation?,
    ) {
        // The caller's modifier goes on the column, so the inner ActionButton gets a plain
        // Modifier and sizes itself within the column.
        androidx.compose.foundation.layout.Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The label is drawn in textColor, the same colour the button's text uses.
            Text(label, color = textColor)
            // The label doubles as the button's accessibility description. The null contentColor
            // falls back to onPrimary, and the null icon means the button shows no icon.
            ActionButton(
                text, Modifier, enabled, isLoading, showTextWhileLoading, containerColor, null, null, buttonStyle, textColor,
                label, onClick,
            )
        }
    }

    /** A button's text in [textColor], after its icon when it has one; [style] over the current text style. */
    @Composable
    fun ButtonLabel(text: String, style: TextStyle?, textColor: Color, iconRes: Int?) {
        // Keeps the icon and the text 8 dp apart and centres them vertically against each other.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                // The 20 dp icon is tinted with textColor so it matches the text. Its null content
                // description leaves it out of the accessibility text.
                Image(painterResource(iconRes), null, Modifier.size(20.dp), colorFilter = ColorFilter.tint(textColor))
            }
            // A null style leaves Text on its default style, since the style is never passed as
            // null.
            if (style != null) Text(text, color = textColor, style = style) else Text(text, color = textColor)
        }
    }
}
