package app.cast.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.ButtonAction
import app.ui.components.DetailsComposables
import resources.ResourceProvider
import session.SessionViewState
import theme.AppColorPalette
import theme.AppColors
import tv.app1001.android.R

// The names MediaUiKt's composables and helpers use, which no other file holds.

/** The fixed text colours: white over the app's dark screens, and grey for text of less weight. */
val AppColorPalette.textPrimary: Color get() = Color.White
val AppColorPalette.textSecondary: Color get() = Color(0xFFB3B3B3)

/** An action row's arrow (the left arrow turned to point along the row), as DetailsComposables.actionRow draws it. */
fun DetailsComposables.iconModifier(modifier: Modifier): Modifier = modifier.rotate(180f)

/** The account screen's bar: back (the button's action) under the screen's title. */
@Composable
fun ConsentDetailsContent(buttonAction: ButtonAction) {
    BackButton(stringResource(R.string.accountSettings), buttonAction)
}

/** The signed-in account: its phone number and email, delete ([onClick]) and cancel ([onDismiss]). */
@Composable
fun SessionContent(viewState: SessionViewState, onClick: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        LabelWithSubtitle(stringResource(R.string.registeredPhoneNumber), viewState.phoneNumber)
        if (viewState.email.isNotEmpty()) LabelWithSubtitle(stringResource(R.string.registeredEmail), viewState.email)
        OutlinedButton(onClick) { Text(stringResource(R.string.delete)) }
        TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
    }
}

/** The dictionary's entries by a resource's number: the value, its kind and its text. */
fun ResourceProvider.getValue(id: Int): Any? = dictionary[id.toString()]
fun ResourceProvider.getType(id: Int): String = getValue(id)?.javaClass?.simpleName.orEmpty()
fun ResourceProvider.getString(id: Int): String = getValue(id) as? String ?: ""

/** ConstraintLayout's names as this file gives them: the linker and its links (anchors), and a link to an anchor. */
typealias ConstraintBuilder = AnchorLinker
typealias ContentReadyContinuation = ConstraintAnchor
val AnchorLinker.anchors: MutableList<AnchorLink> get() = tasks

fun ConstraintAnchor(linker: AnchorLinker, anchor: ConstraintAnchor, margin: Int, goneMargin: Int, kind: Int) =
    AnchorLink(linker, anchor, margin, goneMargin, kind)

/** The weights of titles (d) and of the texts under them (b). */
val FontWeight.Companion.d: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.b: FontWeight get() = FontWeight.Medium

/** The icons' tint, as the compiled call reads it. */
fun AppColors.iconTint(): Color = getTint()
